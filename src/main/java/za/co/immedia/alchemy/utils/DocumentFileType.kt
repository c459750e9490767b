package za.co.immedia.alchemy.utils

import androidx.annotation.DrawableRes

import za.co.immedia.alchemy.R

/**
 * The document formats mixed content may carry, with the icon shown for each.
 */
enum class DocumentFileType(@DrawableRes val icon: Int, private vararg val mimeTypes: String) {
    PDF(R.drawable.ic_file_pdf, "application/pdf"),
    WORD(
        R.drawable.ic_file_doc, "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    ),
    EXCEL(
        R.drawable.ic_file_xls, "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    ),
    POWERPOINT(
        R.drawable.ic_file_ppt, "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation"
    ),
    TEXT(R.drawable.ic_file_txt, "text/plain");

    companion object {
        /** The document type of a MIME type, or null when it is not a known document. */
        fun getType(mimeType: String): DocumentFileType? {
            val type = mimeType.substringBefore(';').trim().lowercase()
            return values().firstOrNull { type in it.mimeTypes }
        }
    }
}
