/*
 * Holds one saved content item's fields, stamped with its creation time, and an encrypted path
 * that is decrypted on demand.
 */
package za.co.immedia.alchemy.dlc.database.entities

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.utils.StringUtils
import za.co.immedia.commonresourcekit.utils.keystore.CipherStorageFactory

class OfflineContent {
    var id = ""
    var contentId = ""
    var feedId = ""
    var title = ""
    var description = ""
    var author = ""
    var path: String? = null
    var image: String? = null
    var length: Int? = 0
    var type: String? = null
    var mixType: String? = null
    var datePublished: String? = null
    var jsonModel: String? = null
    var isFeatured = false
    var isPremium = false
    var isSponsored = false
    var thumbnail: String? = null
    var timestamp = System.currentTimeMillis()

    /**
     * Reads the key stored as "generic_key" from cipher storage and decrypts path with it; throws
     * if path or that key is null.
     */
    val decryptedPath: String get() {
        val storageFactory = CipherStorageFactory.getInstance(App.getAppContext())
        return StringUtils.decrypt(
            path!!,
            storageFactory.decrypt("generic_key", true)!!
        )
    }

    /**
     * Only id is compared here and in hashCode, so items whose other fields differ still match in
     * sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as OfflineContent
        return id == that.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
