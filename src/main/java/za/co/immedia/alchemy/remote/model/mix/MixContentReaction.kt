package za.co.immedia.alchemy.remote.model.mix

/** The user's reaction to a mix item: a like, or a dislike when [liked] is false. */
data class MixContentReaction(
    val liked: Boolean = true
)
