/*
 * Shows a phone billboard with one call button that dials the number stored in the billboard
 * model. onCreate decodes the model from the "position" argument and passes it to the base
 * fragment. onViewCreated sizes and tints the button, and onResume slides it up through
 * delayAnimation. A tap slides the button down, posts telemetry and opens the dialer with a "tel:"
 * URI, or shows an error toast when the model has no number.
 */
package za.co.immedia.smartbillboards.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.fragment_phone.*

import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R

const val PHONE_PREFIX = "tel:"
const val PHONE_NUM_ERROR = "Unable to call right now"

class PhoneBillboardFragment : BaseBillboardFragment() {

    /**
     * Decoded from the "position" argument in onCreate, and null when the fragment has no
     * arguments.
     */
    var billboardModel: SmartBillboardModel? = null

    var buttonShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val position = requireArguments().getString("position")
            billboardModel = AppHelper.getInstance()
                .convertStringToObject(position, SmartBillboardModel::class.java)
            super.newInstanceBaseFragment(billboardModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button receives the screen height before any slide animation runs.
        call_button.setScreenHeight(screenHeight)
        initActionButton()
    }

    override fun onResume() {
        super.onResume()
        delayAnimation { call_button.slideUp() }
    }

    private fun initActionButton() {
        // The button is tinted with the model's secondary colour, even though the local is named
        // primaryColor.
        val primaryColor = getColor(billboardModel?.secondaryColorHex)
        call_button.setColorFilter(primaryColor)
        call_button.setOnClickListener {
            call_button.slideDown()
            buttonShown = true
            postTelemetry(2)
            // The number to dial is taken from the model's url field.
            val phoneNumber = billboardModel?.url
            if (!phoneNumber.isNullOrEmpty()) {
                launchDialer(phoneNumber)
            } else {
                showToastMessage(requireContext(), PHONE_NUM_ERROR)
            }
        }
    }

    private fun launchDialer(phoneNo: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(getTelephoneNumber(phoneNo))
        startActivity(intent)
    }

    /**
     * Adds the "tel:" prefix only when it is missing, so "5550100" becomes "tel:5550100" and
     * "tel:5550100" is returned unchanged.
     */
    private fun getTelephoneNumber(phone: String): String {
        return if (!phone.startsWith(PHONE_PREFIX)) return PHONE_PREFIX + phone
        else phone
    }

    companion object {
        fun newInstance(position: String): PhoneBillboardFragment =
            PhoneBillboardFragment().apply {
                val args = Bundle()
                args.putString("position", position)
                arguments = args
            }
    }
}
