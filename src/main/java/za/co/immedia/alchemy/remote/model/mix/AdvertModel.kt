package za.co.immedia.alchemy.remote.model.mix

/** A pre-roll audio advert played before mix audio when [active]. */
data class AdvertModel(
    val id: String? = null,
    val title: String? = null,
    val url: String? = null,
    val imageUrl: String? = null,
    val active: Boolean? = null
)
