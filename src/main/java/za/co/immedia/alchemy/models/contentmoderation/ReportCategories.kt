package za.co.immedia.alchemy.models.contentmoderation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A category a message can be reported under; [selected] is the user's pick in the report form.
 */
open class ReportCategories(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("selected")
    var selected: Boolean = false,
) : Serializable
