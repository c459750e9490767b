package za.co.immedia.smartbillboards.models

/**
 * One answer of a poll or survey as the billboard's form endpoint takes it.
 *
 * @param id id of the form field ([za.co.immedia.helperkit.model.FormOptions.id]) answered
 * @param value the answer: the option chosen or the text entered
 */
data class FormModel(
    val id: String,
    val value: String
)
