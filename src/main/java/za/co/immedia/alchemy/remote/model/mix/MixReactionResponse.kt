package za.co.immedia.alchemy.remote.model.mix

/** Reaction state of a mix item after the user reacted to it. */
data class MixReactionResponse(
    val id: String? = null,
    val liked: Boolean = false,
    val disliked: Boolean = false,
    val likes: Int = 0,
    val dislikes: Int = 0
)
