package za.co.immedia.alchemy.mix.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import java.io.File
import java.io.IOException

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.dlc.ContentType
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent
import za.co.immedia.alchemy.factory.GsonFactory
import za.co.immedia.alchemy.mix.model.MixType
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.models.podcasts.model.PodcastMetaData
import za.co.immedia.alchemy.models.podcasts.model.PodcastStreamItem
import za.co.immedia.alchemy.models.websocket.livestreamresponse.LiveStreamResponse
import za.co.immedia.alchemy.remote.model.mix.AdvertModel
import za.co.immedia.alchemy.remote.model.mix.Content
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.utils.FileUtils
import za.co.immedia.alchemy.utils.ShareUtil
import za.co.immedia.alchemy.utils.StringUtils
import za.co.immedia.commonresourcekit.utils.keystore.CipherStorageFactory

/** What the mix lists read from an item, and what they do with it (share, download). */
object MixContentUtil {

    /** Alias of the secret that encrypts the paths of downloaded content (see [OfflineContent.decryptedPath]). */
    private const val DOWNLOAD_KEY_ALIAS = "generic_key"

    /** The item's media; for an item rebuilt from a download, completed from the item as it was downloaded. */
    @JvmStatic
    fun getContent(model: MixContentModel): Content? {
        val content = model.meta?.getContent()?.firstOrNull() ?: return null
        if (content.mimeType == null) {
            val downloaded = content.id?.let { OfflineContentDbCache.getInstance().getByContentId(it) }
            downloaded?.jsonModel?.let { json ->
                val original = GsonFactory.getInstance().fromJson(json, MixContentModel::class.java)
                content.mimeType = original.meta?.getContent()?.firstOrNull()?.mimeType
            }
        }
        return content
    }

    /** Where to open the media from: the downloaded copy when there is one, else the backend's URL. */
    @JvmStatic
    fun getContentUrl(content: Content): String? {
        val downloaded = content.id?.let { OfflineContentDbCache.getInstance().getByContentId(it) }
        if (downloaded?.path != null) {
            return Uri.fromFile(File(downloaded.decryptedPath)).toString()
        }
        return content.url ?: content.image?.original
    }

    @JvmStatic
    fun getTitle(context: Context, model: MixContentModel): String {
        val title = getContent(model)?.title?.trim()
        return if (title.isNullOrEmpty()) context.getString(R.string.untitled) else title
    }

    /** The item's description, or who made it when it has none. */
    @JvmStatic
    fun getDescription(context: Context, model: MixContentModel): String {
        val description = model.meta?.description?.trim()
        if (!description.isNullOrEmpty()) return description
        val author = getContent(model)?.author
        return if (author.isNullOrEmpty()) "" else context.getString(R.string.mix_by_author, author)
    }

    @JvmStatic
    fun getTags(model: MixContentModel): List<String> = model.tags ?: emptyList()

    @JvmStatic
    fun getThumbnailUrl(model: MixContentModel): String? {
        val image = getContent(model)?.image ?: return null
        return image.thumbnail ?: image.original
    }

    @JvmStatic
    fun isPremiumContent(model: MixContentModel): Boolean = model.premium

    /** Premium content is not passed on; other content is shared by its link, or as its downloaded file. */
    @JvmStatic
    fun canBeShared(model: MixContentModel): Boolean {
        if (isPremiumContent(model)) return false
        val content = getContent(model) ?: return false
        return (model.shareable && content.url != null) || getDownload(content) != null
    }

    @JvmStatic
    fun share(activity: Activity, model: MixContentModel) {
        val content = getContent(model) ?: return
        val title = getTitle(activity, model)
        val url = content.url
        if (model.shareable && url != null) {
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, "$title\n$url")
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.action_share)))
            return
        }
        val downloaded = getDownload(content) ?: return
        ShareUtil.getInstance()
            .setChooserTitle(activity.getString(R.string.action_share))
            .share(activity, File(downloaded.decryptedPath), content.mimeType ?: "*/*")
    }

    /** The pre-roll advert, as the player's advert stream. */
    @JvmStatic
    fun getAdvertStream(advert: AdvertModel): LiveStreamResponse {
        val stream = PodcastStreamItem()
        stream.type = "Advert"
        stream.url = advert.url
        stream.hlsUrl = advert.url
        stream.title = advert.title
        stream.metadata = PodcastMetaData(advert.title, "")
        return stream
    }

    /** The audio item as the player's podcast stream. */
    @JvmStatic
    fun getPodcastStream(model: MixContentModel): PodcastStreamItem? {
        val content = getContent(model) ?: return null
        val stream = PodcastStreamItem()
        stream.type = "Podcast"
        stream.title = content.title
        stream.author = content.author
        stream.length = content.length.toString()
        stream.hlsUrl = getContentUrl(content)
        return stream
    }

    /** The layout an item takes in a list of the tab's [ui]. */
    @JvmStatic
    fun getMixType(model: MixContentModel, ui: MixUI): MixType {
        return when (model.contentType) {
            MixType.ADVERT.name -> MixType.ADVERT
            "Audio" -> when {
                ui == MixUI.REWIND && model.featured -> MixType.AUDIO_REWIND_FEATURED
                ui == MixUI.REWIND -> MixType.AUDIO_REWIND
                model.featured -> MixType.AUDIO_FEATURED
                else -> MixType.AUDIO
            }
            "Video" -> MixType.VIDEO
            "Image", "GIF" -> MixType.IMAGE
            "File" -> MixType.FILE
            else -> if (ui == MixUI.NEWS) MixType.CLASSIC_NEWS else MixType.WEB
        }
    }

    /** Whether the item can be kept for offline use: downloadable media that is not a web page. */
    @JvmStatic
    fun canBeDownloaded(model: MixContentModel): Boolean {
        val content = getContent(model) ?: return false
        return model.downloadable && content.url != null && model.contentType in DOWNLOADABLE_TYPES
    }

    @JvmStatic
    fun isDownloaded(model: MixContentModel): Boolean = getContent(model)?.let { getDownload(it) } != null

    /**
     * Downloads the item's media into the app's private storage and keeps it as offline content of the
     * feed; the stored path is encrypted. Runs on the caller's (background) thread.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun download(context: Context, model: MixContentModel, feedId: String, listener: FileUtils.ProgressListener?): OfflineContent {
        val content = getContent(model) ?: throw IOException("No content to download")
        val url = content.url ?: throw IOException("No content to download")
        val folder = File(context.filesDir, "dlc/$feedId")
        if (!folder.isDirectory && !folder.mkdirs()) throw IOException("Unable to create $folder")
        val extension = FileUtils.getExtension(content.mimeType, url)
        val file = File(folder, content.id + if (extension.isEmpty()) "" else ".$extension")
        FileUtils.download(url, file, listener)

        val secret = CipherStorageFactory.getInstance(context).decrypt(DOWNLOAD_KEY_ALIAS, true)
        val offline = OfflineContent()
        offline.id = model.id
        offline.contentId = content.id ?: model.id
        offline.feedId = feedId
        offline.title = content.title ?: ""
        offline.description = model.meta?.description ?: ""
        offline.author = content.author ?: ""
        offline.path = StringUtils.encrypt(file.absolutePath, secret)
        offline.image = content.image?.original
        offline.thumbnail = content.image?.thumbnail
        offline.length = content.length
        offline.type = ContentType.MIX_CONTENT.name
        offline.mixType = model.contentType
        offline.datePublished = model.publishedAt
        offline.jsonModel = GsonFactory.getInstance().toJson(model)
        offline.isFeatured = model.featured
        offline.isPremium = model.premium
        offline.isSponsored = model.sponsored
        OfflineContentDbCache.getInstance().save(offline)
        return offline
    }

    private fun getDownload(content: Content): OfflineContent? =
        content.id?.let { OfflineContentDbCache.getInstance().getByContentId(it) }

    private val DOWNLOADABLE_TYPES = setOf("Audio", "Video", "Image", "GIF", "File")
}
