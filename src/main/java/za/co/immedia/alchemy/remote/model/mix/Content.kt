package za.co.immedia.alchemy.remote.model.mix

/** One piece of media of a mix item (audio, video, image, file or web page). */
class Content {
    var id: String? = null
    var title: String? = null
    var author: String? = null
    /** Play length in seconds (audio / video). */
    var length: Int? = null
    var mimeType: String? = null
    var url: String? = null
    var image: Image? = null
}
