package za.co.immedia.alchemy.dlc.database

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.dlc.ContentType
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent
import za.co.immedia.alchemy.dlc.database.repos.OfflineContentRepo
import za.co.immedia.alchemy.utils.FileLog

/**
 * The downloads, read once from the database and kept in memory so that the lists read them on the main
 * thread; changes go to the database in the background.
 */
class OfflineContentDbCache private constructor(private val repo: OfflineContentRepo) {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val contents: MutableList<OfflineContent> =
        runBlocking(Dispatchers.IO) { repo.findAll() }.toMutableList()

    /** The downloads of one feed, the latest first. */
    @Synchronized
    fun getAll(type: ContentType, feedId: String): List<OfflineContent> =
        contents.filter { it.type == type.name && it.feedId == feedId }.sortedByDescending { it.timestamp }

    /** The download of a piece of media, if it was downloaded. */
    @Synchronized
    fun getByContentId(contentId: String): OfflineContent? = contents.firstOrNull { it.contentId == contentId }

    /** Keeps a download (replacing an earlier download of the same item). */
    @Synchronized
    fun save(content: OfflineContent) {
        contents.remove(content)
        contents.add(content)
        scope.launch { repo.save(content) }
    }

    /** Forgets a download and deletes its file. */
    @Synchronized
    fun remove(content: OfflineContent) {
        if (!contents.remove(content)) return
        if (content.path != null) {
            val file = File(content.decryptedPath)
            if (file.exists() && !file.delete()) {
                FileLog.e("Unable to delete downloaded file {}", file)
            }
        }
        scope.launch { repo.delete(content) }
    }

    companion object {
        @Volatile
        private var instance: OfflineContentDbCache? = null

        @JvmStatic
        fun getInstance(): OfflineContentDbCache =
            instance ?: synchronized(this) {
                instance ?: OfflineContentDbCache(
                    OfflineContentDatabase.create(App.getAppContext()).offlineContentRepo()
                ).also { instance = it }
            }
    }
}
