/*
 * Gson model for one report against a message, with its categories, resolution status and
 * messages, and times.
 */
package za.co.immedia.alchemy.models.contentmoderation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ReportedContent(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("messageId")
    var messageId: String? = null,

    @SerializedName("reportCategories")
    var reportCategories: List<ReportCategories>? = mutableListOf(),

    @SerializedName("resolutionStatus")
    var resolutionStatus: String? = null,

    @SerializedName("reasonMessage")
    var reasonMessage: String? = null,

    @SerializedName("resolutionMessage")
    var resolutionMessage: String? = null,

    @SerializedName("reportedAt")
    var reportedAt: String? = null,

    @SerializedName("resolvedAt")
    var resolvedAt: String? = null,
)
: Serializable
{
    // The transient modifier keeps this field out of both Gson and Java serialization, so it holds
    // only what client code assigns.
    @Transient
    var reportedCategoriesString: String? = null
}
