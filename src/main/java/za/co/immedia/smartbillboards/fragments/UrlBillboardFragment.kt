/*
 * Shows a billboard that opens its URL in an outside app. onCreate parses the "position" argument
 * into a SmartBillboardModel and passes it to the base fragment. If the model has no URL, the
 * url_view is hidden. Otherwise, tapping it posts telemetry 2, adds a scheme if one is missing,
 * and fires an ACTION_VIEW intent.
 */
package za.co.immedia.smartbillboards.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R

class UrlBillboardFragment : BaseBillboardFragment() {

    private var billboardModel: SmartBillboardModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When there are no arguments, billboardModel stays null, so initActionButton hides the
        // url_view.
        arguments?.let { requireArguments().let {
            val json = it.getString("position")
            billboardModel = AppHelper.getInstance().convertStringToObject(json, SmartBillboardModel::class.java)
            super.newInstanceBaseFragment(billboardModel)
        } }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_url_billboard, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActionButton()
    }


    private fun initActionButton(){
        // The listener is attached only when the URL was non-empty at view creation.
        if(billboardModel?.url.isNullOrEmpty()){
            view?.findViewById<View>(R.id.url_view)?.visibility = View.GONE
            return
        }
            view?.findViewById<View>(R.id.url_view)?.setOnClickListener {
                postTelemetry(2)

                // The cast throws if url has become null since the listener was attached.
                var url = billboardModel?.url as String
                if (!url.startsWith("http://") && !url.startsWith("https://")) url =
                    "https://$url"
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(url)
                try {
                    startActivity(openURL)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()

                }
            }


    }

    companion object {

        /**
         * The position string is stored as-is, and onCreate later parses it as SmartBillboardModel
         * JSON.
         */
        fun newInstance(position: String): UrlBillboardFragment {
            val args = Bundle()
            args.putString("position", position)
            val fragment = UrlBillboardFragment()
            fragment.arguments = args
            return fragment
        }

    }


}
