/*
 * Builds a question form at run time from a serialized list of field descriptions and hands the
 * answers back to the calling activity. onCreate reads the list into formOptions, adds a label and
 * an input for each entry, tints the send button from the billboard JSON, and wires up send and
 * close. Each input is tagged with its field's id, which is how sendForm later finds it again, so
 * the views and formOptions must come from the same list. sendForm walks formOptions in order and
 * stops at the first unanswered question, so no result is set until every field with an id has an
 * answer.
 */
package za.co.immedia.smartbillboards.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.fragments.FORM_OPTIONS_LIST

/**
 * The form of a survey billboard: one question per [FormOptions] of the extra
 * [FORM_OPTIONS_LIST], answered by choosing one of its options or, if it has none, in words. Send
 * returns [Activity.RESULT_OK] with the answers in the extra "form_data" (a map from each field's
 * id to its answer); close or back returns [Activity.RESULT_CANCELED].
 */
class SurveyForm : AppCompatActivity() {

    private lateinit var formContainer: LinearLayout
    /**
     * Stays empty when the extra is missing, so the form then shows no questions and Send returns
     * an empty map.
     */
    private var formOptions: List<FormOptions> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_form)

        // The cast is unchecked and trusts whatever list was serialized; a missing extra gives
        // null, which is replaced by an empty list.
        @Suppress("UNCHECKED_CAST")
        formOptions = intent.getSerializableExtra(FORM_OPTIONS_LIST) as List<FormOptions>? ?: emptyList()
        formContainer = findViewById(R.id.survey_form_container)
        formOptions.forEach { addField(it) }

        val sendButton = findViewById<Button>(R.id.survey_send_button)
        // The button is tinted only when the JSON yields a billboard whose primary color
        // parseColor accepts; otherwise it keeps its layout background.
        AppHelper.getInstance()
            .convertStringToObject(intent.getStringExtra(EXTRA_BILLBOARD), SmartBillboardModel::class.java)
            ?.primaryColorHex?.let { color -> parseColor(color)?.let { sendButton.setBackgroundColor(it) } }
        sendButton.setOnClickListener { sendForm() }

        findViewById<View>(R.id.survey_close_button).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun addField(formOption: FormOptions) {
        val question = TextView(this)
        question.text = formOption.label
        // 16dp above the label and half that below, e.g. 48px and 24px at density 3.
        question.setPadding(0, padding(), 0, padding() / 2)
        formContainer.addView(question)

        val options = formOption.metaData?.options
        // A field with no metaData, no options or an empty list gets a free-text box; otherwise it
        // gets a radio group with one button per option, in list order.
        val input: View = if (options.isNullOrEmpty()) {
            EditText(this).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES }
        } else {
            RadioGroup(this).apply {
                options.forEach { option ->
                    addView(RadioButton(this@SurveyForm).apply {
                        // RadioGroup tracks the checked button by id, and answerOf maps
                        // checkedRadioButtonId back to a button, so every button needs its own id.
                        id = View.generateViewId()
                        text = option
                    })
                }
            }
        }
        // sendForm finds the answer to a field by its id
        input.tag = formOption.id
        formContainer.addView(input)
    }

    private fun sendForm() {
        val answers = LinkedHashMap<String, String>()
        for (formOption in formOptions) {
            // A field with a null id still shows, but its answer is neither checked nor sent.
            val id = formOption.id ?: continue
            // With duplicate ids, both fields resolve to the first view tagged with that id, and
            // the map keeps a single entry.
            val answer = answerOf(formContainer.findViewWithTag<View>(id))
            // Empty text, whitespace only or no radio chosen stops the send with a toast; the
            // activity stays open.
            if (answer.isNullOrBlank()) {
                Toast.makeText(this, R.string.survey_answer_every_question, Toast.LENGTH_SHORT).show()
                return
            }
            // Answers are trimmed, and the LinkedHashMap keeps them in question order.
            answers[id] = answer.trim()
        }

        val data = Intent()
        data.putExtra(EXTRA_FORM_DATA, answers)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * An unchecked group has checkedRadioButtonId -1, which finds no button and gives null; a
     * missing or other view also gives null, which sendForm treats as unanswered.
     */
    private fun answerOf(input: View?): String? = when (input) {
        is EditText -> input.text?.toString()
        is RadioGroup -> input.findViewById<RadioButton>(input.checkedRadioButtonId)?.text?.toString()
        else -> null
    }

    /**
     * Takes the color with or without '#', e.g. "FF0000" becomes "#FF0000"; "red" becomes "#red",
     * is rejected and gives null instead of throwing.
     */
    private fun parseColor(hex: String): Int? = try {
        Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * Converts 16dp to pixels, truncated; for example, density 2.625 gives 42.
     */
    private fun padding(): Int = (16 * resources.displayMetrics.density).toInt()

    companion object {
        /** The billboard the survey belongs to, as JSON. */
        const val EXTRA_BILLBOARD = "bill_board_obj"
        const val EXTRA_FORM_DATA = "form_data"
    }
}
