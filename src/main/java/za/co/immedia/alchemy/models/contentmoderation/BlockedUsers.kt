/*
 * Gson model for one entry in a blocked-user list, pairing the user's identity and profile data
 * with moderation times.
 */
package za.co.immedia.alchemy.models.contentmoderation

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import za.co.immedia.alchemy.models.chat.ProfileImage
import za.co.immedia.alchemy.models.user.ProfileKey

/**
 * The times stay as raw strings and are never parsed here; every field is nullable, so callers
 * must null-check values that may be absent.
 */
open class BlockedUsers(
    @SerializedName("ignoredOn")
    var ignoredOn: String? = null,

    @SerializedName("fullName")
    var fullName: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("trusted")
    var trusted: Boolean? = null,

    @SerializedName("profileKeys")
    var profileKeys: List<ProfileKey>? = mutableListOf(),

    @SerializedName("profileImage")
    var profileImage: ProfileImage? = null,

    @SerializedName("reportedAt")
    var reportedAt: String? = null,

    @SerializedName("resolvedAt")
    var resolvedAt: String? = null,
) : Serializable
