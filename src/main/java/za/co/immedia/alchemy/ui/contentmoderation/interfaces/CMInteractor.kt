package za.co.immedia.alchemy.ui.contentmoderation.interfaces

import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.ui.contentmoderation.listeners.BaseFinishedInterface
import za.co.immedia.alchemy.ui.contentmoderation.listeners.GetBlockedUsersFinished
import za.co.immedia.alchemy.ui.contentmoderation.listeners.GetReportCategoriesFinished
import za.co.immedia.alchemy.ui.contentmoderation.listeners.GetUserDevicesFinished

interface CMInteractor {
    fun getReportCategories(compositeSubscription: CompositeSubscription, listener: GetReportCategoriesFinished)

    /** One page (1-based, 20 a page) of the members the user blocked. */
    fun getBlockedUsers(compositeSubscription: CompositeSubscription, page: Int, listener: GetBlockedUsersFinished)

    fun unblockUser(compositeSubscription: CompositeSubscription, userId: String, listener: BaseFinishedInterface)

    /** The devices signed into the user's account. */
    fun getUserDevices(compositeSubscription: CompositeSubscription, listener: GetUserDevicesFinished)

    /** Signs the device out of the user's account. */
    fun deleteUserDevice(compositeSubscription: CompositeSubscription, deviceId: String, listener: BaseFinishedInterface)
}
