/*
 * Shows a survey billboard whose action button opens a survey form and sends the answers back to
 * the billboard's API. onCreate parses the "position" argument as JSON into a SmartBillboardModel
 * and hands it to the base fragment. The button slides up on resume, and a tap slides it down and
 * starts SurveyForm for a result. onActivityResult turns the returned "form_data" map into
 * FormModel entries and posts them through the view model, recording telemetry 3 once the post
 * succeeds.
 */
package za.co.immedia.smartbillboards.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.Serializable
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.activities.SurveyForm
import za.co.immedia.smartbillboards.components.InteractionButton
import za.co.immedia.smartbillboards.models.FormModel
import za.co.immedia.smartbillboards.models.Resource

/**
 * Extra key for the form options list; SurveyForm has to read the list under this same key.
 */
const val FORM_OPTIONS_LIST = "form_options_list"
/**
 * Request code passed to startActivityForResult; onActivityResult only reads "form_data" when the
 * returned code matches it.
 */
const val REQUEST_CODE = 0

class SurveyBillboardFragment : BaseBillboardFragment() {

    var billboardModel: SmartBillboardModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there are no arguments, billboardModel stays null and newInstanceBaseFragment is
        // never called, so every later model lookup yields null.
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
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_poll_survey, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // This call is not null-safe, so the layout must contain an InteractionButton with id
        // action_button or it throws; screenHeight comes from the base fragment.
        view.findViewById<InteractionButton>(R.id.action_button).setScreenHeight(screenHeight)
        initActionButton()
    }

    private fun initActionButton(){

        // The button is made visible again here because a cancelled form relies on the same
        // visibility flag.
        if(view?.findViewById<View>(R.id.action_button)!=null)
            view?.findViewById<InteractionButton>(R.id.action_button)?.visibility = View.VISIBLE

        val color = getColor(billboardModel?.secondaryColorHex)


        view?.findViewById<InteractionButton>(R.id.action_button)?.setColorFilter(color)


        view?.findViewById<InteractionButton>(R.id.action_button)?.setOnClickListener {
            view?.findViewById<InteractionButton>(R.id.action_button)?.slideDown()

            // When formOptions is null no form opens, but telemetry 2 is still posted.
            billboardModel?.formOptions?.let { it1 -> showFormOptions(it1) }
            postTelemetry(2)
        }
    }



    override fun onResume() {
        super.onResume()
        delayAnimation{
            view?.findViewById<InteractionButton>(R.id.action_button)?.slideUp()
        }
    }


    private fun showFormOptions(formOptions: List<FormOptions>) {
        showSurveyForm(formOptions)
    }

    private fun showSurveyForm(formOptions: List<FormOptions>) {

        // This throws if the fragment is no longer attached to an activity.
        val intent = Intent(activity!!, SurveyForm::class.java)
        // The cast throws ClassCastException if the runtime list class is not Serializable.
        intent.putExtra(FORM_OPTIONS_LIST, formOptions as Serializable)
        intent.putExtra("bill_board_obj",
            AppHelper.getInstance().toJson(billboardModel))
        startActivityForResult(intent, REQUEST_CODE)
    }

    @Suppress("DEPRECATION", "SameParameterValue")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result code is checked before the request code, so RESULT_CANCELED from any request
        // shows the button again.
        when (resultCode) {
            Activity.RESULT_CANCELED -> {
                view?.findViewById<InteractionButton>(R.id.action_button)?.visibility = View.VISIBLE
            }
            Activity.RESULT_OK -> {
                var map: MutableMap<String, String>? = null
                if (requestCode == REQUEST_CODE) {
                    // Unchecked cast: a null Intent or a missing extra leaves map null.
                    map = data?.getSerializableExtra("form_data") as MutableMap<String, String>?

                }
                // A null or empty map posts nothing and sends no telemetry.
                if (!map.isNullOrEmpty()) {

                    postFormData(getFormDataList(map))
                }
            }
        }
    }


    /**
     * Builds one FormModel per map entry, in the map's iteration order; for example {"q1":"yes"}
     * becomes [FormModel("q1","yes")]. The JSON is only printed, and the list itself is returned.
     */
    private fun getFormDataList(map: MutableMap<String, String>): List<FormModel> {
        val list: MutableList<FormModel> = ArrayList<FormModel>()
        for ((key, value) in map) {
            list.add(FormModel(key, value))
        }
        val json = AppHelper.getInstance().toJson(list)
        println(json)
        return list
    }


    private fun postFormData(formData: List<FormModel>) {

        // Without an apiUrl or a view model, the answers are dropped silently.
        val apiUrl = billboardModel?.apiUrl
        if (apiUrl != null) {
            smartBillboardViewModel?.let {
                // The observer is bound to viewLifecycleOwner, so it stops receiving updates once
                // the view is destroyed; the inner it is the Resource, not the view model.
                it.postFormOptions(apiUrl, formData)?.observe(viewLifecycleOwner){
                    if (Resource.Status.SUCCESS == it.status) {
                        postTelemetry(3)
                    }
                }
            }
        }

    }

    companion object {

        /**
         * The position string is stored as-is, and onCreate later parses it as SmartBillboardModel
         * JSON.
         */
        fun newInstance(position: String): SurveyBillboardFragment {
            val args = Bundle()
            args.putString("position", position)
            val fragment = SurveyBillboardFragment()
            fragment.arguments = args
            return fragment
        }


    }


}
