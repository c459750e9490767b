/*
 * Shows the chat message being reported, lets the user pick up to three report categories from a
 * bottom-sheet chip picker and write a description, and hands the result back to the caller with
 * setResult. The presenter's category request starts in onCreate, and the categories arrive
 * through initMultiPickerWidget, which fills reportedCategories and builds the picker. The chip
 * callbacks mutate the selected flags on those category objects. The flags are read again when the
 * dialog is dismissed, to show a summary, and on submit, to build the ReportContentBody. Selecting
 * a category named "other" styles the description field as an error and disables the report
 * button.
 */
package za.co.immedia.alchemy.ui.contentmoderation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_report_content.*
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.ContentModerationModule
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.di.interfaces.DaggerContentModerationComponent
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.contentmoderation.BlockedUserResponse
import za.co.immedia.alchemy.models.contentmoderation.ReportCategories
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent
import za.co.immedia.alchemy.models.devices.DeviceResponse
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.ui.chat.information.ChatMessageFragment
import za.co.immedia.alchemy.ui.contentmoderation.customviews.CmMessageBubble
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView
import za.co.immedia.commonresourcekit.component.chips.ChipLayout
import za.co.immedia.commonresourcekit.component.chips.ChipSelectedListener
import za.co.immedia.helperkit.model.Chip

/**
 * A [ReportContentActivity] responsible for showing the user the options to moderate chat messages
 */
class ReportContentActivity : BaseActivity(), CMView {

    /**
     * Replaced by initBottomSheetPicker every time the picker opens, so previous chip state comes
     * from the selected flags in reportedCategories rather than from an older dialog.
     */
    private var bottomSheetDialog: Dialog? = null
    /**
     * Chip indices index straight into this list, so it must keep the order used to build the
     * chips. Its selected flags are the only record of the user's category choices.
     */
    private val reportedCategories: ArrayList<ReportCategories> = ArrayList()
    /**
     * Both stay null when the intent has no usable message, leaving the bubble empty and the
     * body's messageId null.
     */
    private var chatItemResponse: ChatItemResponse? = null
    private var messageId: String? = null

    companion object {
        /**
         * Intent extra keys shared with the caller. OTHER is always compared ignoring case.
         */
        val CM_SELECTED_MESSAGE = "selected.message"
        val REPORT_CONTENT_CATEGORIES = "report.content.body.categories"
        val REPORT_CONTENT_BODY = "report.content.body"
        const val OTHER = "other"
    }

    @Inject
    lateinit var cmPresenter: CMPresenter

    /**
     * Builds the content moderation component on top of the app component. inject fills
     * cmPresenter, so the presenter is only usable after this has run.
     */
    override fun setupComponent(appComponent: AlchemyComponent) {
        DaggerContentModerationComponent
            .builder()
            .alchemyComponent(appComponent)
            .alchemyModule(AlchemyModule(this))
            .contentModerationModule(ContentModerationModule(this))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_content)
        // Until the categories arrive through initMultiPickerWidget, tapping the picker shows a
        // retry toast instead of opening it.
        cmPresenter.getReportCategories()
        getIntentData()
        initView()
    }

    private fun getIntentData() {
        intent?.also {
            (it.getSerializableExtra(CM_SELECTED_MESSAGE) as? ChatItemResponse)?.also {
                chatItemResponse = it
                messageId = chatItemResponse?.id
            }
        }
    }

    private fun initView() {
        initClickListeners()
        setReportContentBubble(chatItemResponse, cmReportMessage)
    }

    private fun initClickListeners() {
        // The dialog is rebuilt before each show so that it reflects the current selected flags.
        multiPickerWidget.setOnClickListener {
            if (reportedCategories.isNotEmpty()) {
                initBottomSheetPicker()
                bottomSheetDialog?.show()
            } else {
                showToast("Loading is taking longer than usual, please try again")
            }
        }

        cancelButton.setOnClickListener {
            finish()
        }

        reportContentButton.setOnClickListener {
            // Submission is refused only when both the category summary and the description are
            // empty. For example, a description alone or a single category alone is enough.
            if (multiPickerSelections.text.isNullOrEmpty() &&
                reportDescriptionInput.text.isNullOrEmpty()
            ) {
                showToast("Please ensure all required fields are filled in")
            } else {
                val reportContentBody = getContentBody()
                reportContent(
                    chatItemResponse,
                    reportContentBody,
                    multiPickerSelections.text.toString()
                )
            }
        }
    }

    private fun reportContent(
        chatItemResponse: ChatItemResponse?,
        reportContentBody: ReportContentBody,
        selectedReportCategories: String
    ) {
        // The intent is never started. It only carries the extras that setResult returns to the
        // activity that launched this one.
        val intent = Intent(this, ChatMessageFragment::class.java)
        intent.putExtra(REPORT_CONTENT_CATEGORIES, selectedReportCategories)
        intent.putExtra(REPORT_CONTENT_BODY, reportContentBody)
        intent.putExtra(CM_SELECTED_MESSAGE, chatItemResponse)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setReportContentBubble(
        chatItemResponse: ChatItemResponse?,
        cmMessageBubble: CmMessageBubble
    ) {
        chatItemResponse?.also {
            cmMessageBubble.setMessage(it.message, it.attachments)
            it.sender?.also {
                cmMessageBubble.setUsername(it.username, it.profileImage?.thumbnail)
                cmMessageBubble.setTrustedStatus(it.trustedSender)
            }
        }
    }

    private fun showToast(message: String, dismiss: Boolean = false) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

        if (dismiss) {
            finish()
        }
    }

    override fun getCompositeSubscription(): CompositeSubscription {
        return CompositeSubscription()
    }

    override fun showUserUnblocked(position: Int) {
    }

    override fun showUserDevices(deviceResponseList: MutableList<DeviceResponse>) {
    }

    override fun showBlockedUsers(blockedUserResponse: BlockedUserResponse?) {
    }

    override fun showReportedContent(reportedContent: List<ReportedContent>) {
    }

    override fun showContentReportedDialog(reportedContent: ReportedContent?) {
    }

    /**
     * Replaces any earlier categories and builds the dialog without showing it.
     */
    override fun initMultiPickerWidget(reportCategories: List<ReportCategories>) {
        reportedCategories.clear()
        reportedCategories.addAll(reportCategories)
        initBottomSheetPicker()
    }

    private fun initBottomSheetPicker() {
        val view =
            LayoutInflater.from(this).inflate(R.layout.bottom_sheet_multi_picker, null)

        val chipLayout: ChipLayout = view.findViewById(R.id.chip_layout)
        val chipList = getChipList()
        initChips(chipLayout, chipList)
        initBottomSheet(view)
    }

    /**
     * Each chip takes the category's current selected flag, so reopening the picker shows earlier
     * choices.
     */
    private fun getChipList(): List<Chip> {
        val chips = ArrayList<Chip>()
        reportedCategories.forEach { reportedCategory ->
            reportedCategory?.also {
                chips.add(Chip(it.name, it.selected))
            }
        }

        return chips
    }

    private fun initChips(chipLayout: ChipLayout, chipList: List<Chip>) {
        chipLayout.setDefaultBackground(R.drawable.chip_background_default)
        chipLayout.setSelectedBackground(R.drawable.chip_background_selected)
        chipLayout.defaultTextColour(android.R.color.white)
        chipLayout.selectedTextColour(android.R.color.white)
        // A selection beyond three is refused and reported through onTooManyChips.
        chipLayout.selectionLimit(3)

        chipLayout.chipsList(chipList)
        chipLayout.chipListener(object : ChipSelectedListener {
            // The index maps straight into reportedCategories because the chips were built from
            // that list in the same order.
            override fun onChipSelected(index: Int) {
                updateSelected(reportedCategories[index], true)
            }

            override fun onChipDeselected(index: Int) {
                updateSelected(reportedCategories[index], false)
            }

            override fun onTooManyChips() {
                showToast(chipLayout.context.getString(R.string.max_categories_error))
            }
        })
    }

    private fun updateSelected(reportedCategory: ReportCategories?, selected: Boolean) {
        reportedCategory?.also {
            it.selected = selected
            checkForRequired(it.name, it.selected)
        }
    }

    /**
     * Only the chip just toggled is considered. For example, selecting Other gives the error
     * style, and then selecting Spam calls this with "Spam" and restores the default style.
     * setSelectedCategories re-checks the whole list when the dialog closes.
     */
    private fun checkForRequired(name: String, selected: Boolean = false) {
        if (OTHER.equals(name, true) && selected) {
            setInputError()
        } else {
            setInputDefault()
        }

        // The required flag is the toggled chip's selected state, whatever that chip's name is.
        setInputRequired(selected)
    }

    private fun setInputRequired(isRequired: Boolean) {
        // Each call adds another watcher, and earlier watchers stay attached with their own
        // isRequired value.
        reportDescriptionInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Not used
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // beforeTextChanged sees the text before the edit. For a required field this flags
                // the first keystroke into an empty box as an error.
                if (isRequired && s.isNullOrEmpty()) {
                    setInputError()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs after the edit. Any non-empty text restores the default style and
                // re-enables the button.
                s?.also {
                    if (isRequired && it.isEmpty()) {
                        setInputError()
                    } else {
                        setInputDefault()
                    }
                }
            }
        })
    }

    /**
     * The error style also disables submission until setInputDefault runs again.
     */
    fun setInputError() {
        reportDescriptionLabel.setTextColor(
            ContextCompat.getColor(
                this, R.color.errorColour
            )
        )
        reportDescriptionInput.setBackgroundResource(R.drawable.input_error_border_background)
        setReportButtonDisabled()
    }

    fun setInputDefault() {
        reportDescriptionLabel.setTextColor(ContextCompat.getColor(this, R.color.ghost))
        reportDescriptionInput.setBackgroundResource(R.drawable.input_border_background)
        setReportButtonEnabled()
    }

    private fun setReportButtonEnabled() {
        reportContentButton.isEnabled = true
        reportContentButton.setBackgroundResource(R.drawable.submit_support_bg)
        reportContentButton.setTextColor(Color.WHITE)
    }

    /**
     * Differs from the enabled state only in isEnabled. The background and text colour are the
     * same.
     */
    private fun setReportButtonDisabled() {
        reportContentButton.isEnabled = false
        reportContentButton.setBackgroundResource(R.drawable.submit_support_bg)
        reportContentButton.setTextColor(Color.WHITE)
    }

    private fun initBottomSheet(pickerView: View) {
        // Full-width sheet anchored to the bottom of the screen. It closes on back press or on a
        // tap outside.
        val dialog = Dialog(this, R.style.MaterialDialogSheet)
        dialog.setContentView(pickerView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        dialog.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }

        // Every way of closing the sheet (close button, back, outside tap) refreshes the summary
        // below the picker.
        dialog.setOnDismissListener {
            setSelectedCategories()
        }

        dialog.findViewById<ImageView>(R.id.mp_close_button).setOnClickListener {
            dialog.dismiss()
        }

        bottomSheetDialog = dialog
    }

    /**
     * Example: with Spam and Other selected, the summary reads "Spam, Other". It contains "other",
     * so the description is marked as an error.
     */
    private fun setSelectedCategories() {
        val selectedCategories = ArrayList<ReportCategories>()
        reportedCategories.forEach {  reportCategory ->
            reportCategory?.also {
                if (it.selected) {
                    selectedCategories.add(it)
                }
            }
        }

        val commaSeparatedList = getCommaSeparatedList(selectedCategories)
        // With nothing selected, the summary line is cleared and hidden.
        if (commaSeparatedList.isEmpty()) {
            multiPickerSelections.text = ""
            multiPickerSelections.visibility = View.GONE
        } else {
            // This is a case-insensitive substring test on the joined names, so any selected name
            // containing those letters counts.
            if (commaSeparatedList.contains(OTHER, ignoreCase = true)) {
                setInputError()
            } else {
                setInputDefault()
            }

            multiPickerSelections.visibility = View.VISIBLE
            multiPickerSelections.text = commaSeparatedList
        }
    }

    /**
     * The reason is set only for non-empty input. Otherwise the body's own default is kept.
     */
    private fun getContentBody(): ReportContentBody {
        val reportContentBody = ReportContentBody()
        reportContentBody.messageId = messageId
        val reason = reportDescriptionInput.text.toString()
        if (reason.isNotEmpty()) {
            reportContentBody.reason = reason
        }
        reportContentBody.reportCategories = getSelectedCategories()
        return reportContentBody
    }

    private fun getSelectedCategories(): ArrayList<ReportCategories> {
        val selectedCategories = ArrayList<ReportCategories>()
        reportedCategories.forEach {  reportCategory ->
            reportCategory?.also {
                if (it.selected) {
                    // Adds the same category objects, not copies, so later flag changes would show
                    // through.
                    selectedCategories.add(reportCategory)
                }
            }
        }

        return selectedCategories
    }

    /**
     * A separator follows every entry except the last index. For example, ["Spam", "Other"] gives
     * "Spam, Other".
     */
    private fun getCommaSeparatedList(selectedCategories: ArrayList<ReportCategories>): String {
        val builder = StringBuilder()
        selectedCategories.forEachIndexed { index, reportedCategory ->
            if (reportedCategory != null && reportedCategory.selected) {
                builder.append(reportedCategory.name)
                if (index != selectedCategories.size -1) {
                    builder.append(", ")
                }
            }
        }

        return builder.toString()
    }

    /**
     * Loading indicator callbacks driven by the presenter.
     */
    override fun displayLoadingIndicator() {
        loading_indicator.visibility = View.VISIBLE
    }

    override fun hideLoadingIndicator() {
        loading_indicator.visibility = View.GONE
    }
}
