/*
 * Paged blocked-user list: the JSON "result" array fills the list, and the base class supplies the
 * pagination fields.
 */
package za.co.immedia.alchemy.models.contentmoderation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BlockedUserResponse(
    @SerializedName("result")
    var blockedUserList: MutableList<BlockedUsers>? = mutableListOf(),
) : Serializable, BasePaginationResponse()
