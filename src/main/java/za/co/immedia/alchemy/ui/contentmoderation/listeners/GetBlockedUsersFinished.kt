/*
 * Adds a success callback that carries a BlockedUserResponse, alongside the base success and error
 * callbacks.
 */
package za.co.immedia.alchemy.ui.contentmoderation.listeners

import za.co.immedia.alchemy.models.contentmoderation.BlockedUserResponse

interface GetBlockedUsersFinished: BaseFinishedInterface {
    fun onSuccess(blockedUserResponse: BlockedUserResponse)
}
