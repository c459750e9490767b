/*
 * Declares suspending calls to list, save and delete stored offline content items.
 */
package za.co.immedia.alchemy.dlc.database.repos

import za.co.immedia.alchemy.dlc.database.entities.OfflineContent

interface OfflineContentRepo {

    suspend fun findAll() : List<OfflineContent>

    suspend fun save(content: OfflineContent)

    suspend fun delete(content: OfflineContent)

}
