package za.co.immedia.alchemy.remote.model.mix

/**
 * One item of a mix feed. [contentType] is "Audio", "Video", "Image", "GIF", "File", "Web" or a
 * [za.co.immedia.alchemy.mix.model.MixType] name for items the app inserts itself (adverts).
 */
class MixContentModel(
    var id: String = "",
    var contentType: String? = null,
    var featured: Boolean = false,
    var premium: Boolean = false,
    var sponsored: Boolean = false,
    var liked: Boolean = false,
    var disliked: Boolean = false,
    var meta: Meta? = null,
    var publishedAt: String? = null,
    var tags: List<String>? = null,
    var feedId: String? = null,
    var trending: Boolean = false,
    var categoryId: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var downloadable: Boolean = false,
    var shareable: Boolean = false,
    var reactable: Boolean = false,
    var active: Boolean = false,
    /** Layout slot of the item in the feed list: 1 for feed items, 2 for app-inserted adverts. */
    var viewType: Int = 1
) {
    /** Local playback state of the item's audio (not part of the feed JSON). */
    @Transient
    private var playing: Boolean = false

    fun isPlaying(): Boolean = playing

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }
}
