/*
 * Holds two string references for a content item's image: full size and thumbnail.
 */
package za.co.immedia.alchemy.remote.model.mix

class Image {
    var original: String? = null
    var thumbnail: String? = null
}
