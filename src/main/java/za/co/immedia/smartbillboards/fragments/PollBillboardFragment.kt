/*
 * Shows a two-option poll billboard and, after a vote, how the votes split between the options.
 * The model decoded from the "position" argument supplies the option labels, poll id, API url and
 * colours, and onViewCreated draws both options at an even split. Clicking an option detaches the
 * click listener, shows a loading indicator and posts the choice through the view model. On
 * success the results are fetched and drawn as percentages, while a failed post or a null result
 * re-attaches the listener so the user can vote again. Both LiveData observers are bound to
 * viewLifecycleOwner.
 */
package za.co.immedia.smartbillboards.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.fragment_poll_survey.*

import za.co.immedia.commonresourcekit.component.chips.progressbar.PollProgressbar
import za.co.immedia.commonresourcekit.interfaces.PollClickListener
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.models.FormModel
import za.co.immedia.smartbillboards.models.PollResults
import za.co.immedia.smartbillboards.models.Resource

class PollBillboardFragment : BaseBillboardFragment(), PollClickListener {

    /**
     * Null until onCreate finds arguments, and every use reads it through a safe call.
     */
    var billboardModel: SmartBillboardModel? = null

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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_poll_survey, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        action_button.visibility = View.GONE
        billboardModel?.formOptions?.let { showPollOptions(it) }
    }

    private fun showPollOptions(pollOptions: List<FormOptions>) {
        // With an empty list, the results panel keeps the visibility set in its layout.
        if (pollOptions.isNotEmpty()) applyPollOptionsTheme(pollOptions)

    }

    private fun applyPollOptionsTheme(pollOptions: List<FormOptions>) {
        poll_results.visibility = View.VISIBLE
        top_poll_result.setPollClickListener(this)
        // Labels come from the first form option's metadata: it[0] goes on the left and it[1] on
        // the right, each at 50, so the bar starts evenly split before any vote.
        pollOptions[0].metaData?.options?.let {
            val primaryColor = getColor(billboardModel?.primaryColorHex)
            val tertiaryColor = getColor(billboardModel?.tertiaryColorHex)
            top_poll_result.setLeftOptionProgress(
                it[0], 50F,
                primaryColor, tertiaryColor
            )
            val secondaryColor = getColor(billboardModel?.secondaryColorHex)
            top_poll_result.setRightOptionProgress(
                it[1],
                50F, secondaryColor, getColor(billboardModel?.tertiaryColorHex)
            )
        }
    }

    private fun sendPollOptionSelected(selection: String, pollId: String) {

        billboardModel?.apiUrl?.let { apiUrl ->
            val viewModel = smartBillboardViewModel ?: return
            // The selection is sent as a one-element list keyed by the poll id.
            val formModel = listOf(FormModel(pollId, selection))
            viewModel.postFormOptions(apiUrl, formModel)?.observe(viewLifecycleOwner,
                {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            // Results are requested only after the vote has posted successfully,
                            // and telemetry code 3 is sent alongside.
                            getPollResults()
                            postTelemetry(3)
                        }
                        Resource.Status.ERROR -> {
                            // Re-attaches the listener that onPollOptionClick removed, so the user
                            // can retry after a failed post.
                            top_poll_result.setPollClickListener(this@PollBillboardFragment)
                            poll_results_loading_indicator.visibility =
                                View.GONE
                            it.message?.let { errorMsg ->
                                showToastMessage(
                                    requireContext(),
                                    errorMsg
                                )
                            }
                        }
                        else -> {}
                    }
                })
        }
    }

    private fun getPollResults() {
        billboardModel?.apiUrl?.let { apiUrl ->
            val viewModel = smartBillboardViewModel ?: return
            viewModel.getPollResults(apiUrl)
                ?.observe(viewLifecycleOwner,
                    {
                        // A null result is handled like a failed post: the listener is restored,
                        // the loader is hidden and a toast is shown.
                        if (it != null) {
                            showPollResults(it)
                        } else {
                            top_poll_result.setPollClickListener(this)
                            poll_results_loading_indicator.visibility =
                                View.GONE
                            showToastMessage(
                                requireContext(),
                                "Unable to retrieve options. Please try again later"
                            )
                        }
                    })
        }
    }

    private fun showPollResults(pollResults: PollResults?) {
        showResultsView()
        // The loader is hidden even when pollResults is null, and in that case the bars keep their
        // earlier values.
        poll_results_loading_indicator.visibility = View.GONE
        pollResults?.let {
            initProgressBars(it)
        }
    }

    private fun showResultsView() {
        poll_results.visibility = View.VISIBLE
    }

    private fun initProgressBars(pollResults: PollResults) {
        // resultCount is the shared denominator for both percentages.
        val totalResultCount: Int = pollResults.resultCount
        initPollResult(top_poll_result, pollResults, totalResultCount)
    }

    private fun initPollResult(
        resultProgressBar: PollProgressbar,
        pollResults: PollResults,
        totalResultCount: Int
    ) {
        val primaryColor = getColor(billboardModel?.primaryColorHex)
        val secondaryColor = getColor(billboardModel?.secondaryColorHex)
        val tertiaryColor = getColor(billboardModel?.tertiaryColorHex)

        // Clears the bar's title before the results are drawn.
        resultProgressBar.setTitleText("", 0)
        // The first result entry fills the left side in the primary colour, and the second fills
        // the right side.
        val firstResult = pollResults.pollResults?.get(0)
        val firstResultCount = firstResult?.results
        val firstResultProgressValue = firstResultCount?.let {
            getProgressValue(
                it, totalResultCount
            )
        }
        // The label shows the rounded percentage, while the bar value is the raw count. For
        // example, 30 of 120 votes gives 25.0, shown as "25%" with a bar value of 30.
        val firstProgressInt = firstResultProgressValue?.roundToInt()
        firstResult?.let {
            resultProgressBar.setLeftOptionProgress(
                "$firstProgressInt%", it.results.toFloat(),
                primaryColor, tertiaryColor
            )
        }

        // The second entry is drawn the same way on the right side, using the secondary colour.
        val secondResult = pollResults.pollResults?.get(1)
        val secondResultCount = secondResult?.results
        val secondProgressValue = secondResultCount?.let {
            getProgressValue(
                it, totalResultCount
            )
        }
        val secondProgressInt = secondProgressValue?.roundToInt()
        secondResult?.let {
            resultProgressBar.setRightOptionProgress(
                "$secondProgressInt%", it.results.toFloat(),
                secondaryColor, tertiaryColor
            )
        }
        // Writes the option names from the model's metadata in their side colours.
        setQuestionText(resultProgressBar, primaryColor, secondaryColor)
    }

    private fun getProgressValue(value: Int, total: Int): Double {
        // Returns the share as a percentage, for example 45 of 60 gives 75.0.
        return ((value.toDouble() / total) * 100)
    }

    override fun onPollOptionClick(text: CharSequence) {
        // Detaching the listener first stops repeated clicks from sending more votes while a
        // request is pending. Only the error paths re-attach it.
        top_poll_result.setPollClickListener(null)
        billboardModel?.let {
            val formOption = it.formOptions
            formOption?.let { options ->
                val metaData = options[0].metaData
                metaData?.let { optionMetaData ->
                    val optionsList = optionMetaData.options
                    optionsList?.let {
                        // A vote is sent only when the first form option has both an options list
                        // and an id.
                        val pollId = formOption[0].id
                        pollId?.let { strPollId ->
                            poll_results_loading_indicator.visibility = View.VISIBLE
                            postTelemetry(2)
                            sendPollOptionSelected(text.toString(), strPollId)
                        }
                    }
                }
            }
        }
    }

    /**
     * The left name uses the primary colour and the right name the secondary colour, and each name
     * is skipped when its colour is null.
     */
    fun setQuestionText(
        resultProgressBar: PollProgressbar,
        primaryColor: Int?,
        secondaryColor: Int?
    ) {
        billboardModel?.let {
            val formOption = it.formOptions
            formOption?.let { options ->
                val metaData = options[0].metaData
                metaData?.let { optionMetaData ->
                    val questionList = optionMetaData.options
                    questionList?.let { question ->
                        primaryColor?.let {
                            resultProgressBar.setLeftOptionName(
                                question[0],
                                primaryColor
                            )
                        }
                        secondaryColor?.let {
                            resultProgressBar.setRightOptionName(
                                question[1],
                                secondaryColor
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(position: String): PollBillboardFragment =
            PollBillboardFragment().apply {
                // Uses the same "position" key that onCreate reads back.
                val args = Bundle()
                args.putString("position", position)
                arguments = args
            }
    }
}
