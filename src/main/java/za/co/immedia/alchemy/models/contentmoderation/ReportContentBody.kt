/*
 * Request body for reporting a message, sent with its id, the chosen report categories and a
 * free-text reason.
 */
package za.co.immedia.alchemy.models.contentmoderation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ReportContentBody(
    @SerializedName("messageId")
    var messageId: String? = null,

    @SerializedName("reportCategories")
    var reportCategories: List<ReportCategories>? = mutableListOf(),

    @SerializedName("reason")
    var reason: String = "",
) : Serializable
