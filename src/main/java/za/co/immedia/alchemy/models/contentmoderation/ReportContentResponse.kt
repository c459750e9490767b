/*
 * Paged list of reported content: the JSON "result" array fills the list, and the base class
 * supplies the pagination fields.
 */
package za.co.immedia.alchemy.models.contentmoderation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ReportContentResponse(
    @SerializedName("result")
    var reportedContentList: List<ReportedContent> = mutableListOf(),
) : Serializable, BasePaginationResponse()
