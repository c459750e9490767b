/*
 * Gson model for the pagination fields that the content moderation list responses inherit next to
 * their own "result" list.
 */
package za.co.immedia.alchemy.models.contentmoderation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BasePaginationResponse constructor(
    @SerializedName("nextPage")
    var nextPage: String? = null,

    @SerializedName("previousPage")
    var previousPage: String? = null,

    @SerializedName("totalCount")
    var totalCount: Int? = null,
) : Serializable
