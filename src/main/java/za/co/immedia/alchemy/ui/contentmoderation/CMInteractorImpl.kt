/*
 * Turns each moderation request from NetworkManager into a subscription that runs off the main
 * thread and reports back on it, then files that subscription in the CompositeSubscription the
 * caller passes. Clearing that composite unsubscribes any request still in flight, so its listener
 * is not called. Lists go to the listener's one-argument onSuccess, once for each item the request
 * emits. Unblocking and device removal call the no-argument form and drop the item. Every failure
 * goes to onError.
 */
package za.co.immedia.alchemy.ui.contentmoderation

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.network.NetworkManager
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMInteractor
import za.co.immedia.alchemy.ui.contentmoderation.listeners.BaseFinishedInterface
import za.co.immedia.alchemy.ui.contentmoderation.listeners.GetBlockedUsersFinished
import za.co.immedia.alchemy.ui.contentmoderation.listeners.GetReportCategoriesFinished
import za.co.immedia.alchemy.ui.contentmoderation.listeners.GetUserDevicesFinished

/**
 * Content moderation requests: report categories, blocked members and the account's devices.
 */
class CMInteractorImpl(private val networkManager: NetworkManager) : CMInteractor {

    override fun getReportCategories(
        compositeSubscription: CompositeSubscription,
        listener: GetReportCategoriesFinished
    ) {
        // Schedulers.newThread gives this request a thread of its own. observeOn moves the
        // callbacks to the main thread, so listeners may touch views directly.
        compositeSubscription.add(networkManager.getReportCategories()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onSuccess(it) }, { listener.onError(it) }))
    }

    override fun getBlockedUsers(
        compositeSubscription: CompositeSubscription,
        page: Int,
        listener: GetBlockedUsersFinished
    ) {
        // The page number is passed through unchanged; this class keeps no paging state of its
        // own.
        compositeSubscription.add(networkManager.getBlockedUsers(page)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onSuccess(it) }, { listener.onError(it) }))
    }

    override fun unblockUser(
        compositeSubscription: CompositeSubscription,
        userId: String,
        listener: BaseFinishedInterface
    ) {
        // The answer has no content to read: success is the request going through.
        compositeSubscription.add(networkManager.unblockUser(userId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onSuccess() }, { listener.onError(it) }))
    }

    override fun getUserDevices(
        compositeSubscription: CompositeSubscription,
        listener: GetUserDevicesFinished
    ) {
        compositeSubscription.add(networkManager.getUserDevices()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onSuccess(it) }, { listener.onError(it) }))
    }

    /**
     * As with unblocking, success carries nothing here; the presenter reloads the device list
     * itself afterwards.
     */
    override fun deleteUserDevice(
        compositeSubscription: CompositeSubscription,
        deviceId: String,
        listener: BaseFinishedInterface
    ) {
        compositeSubscription.add(networkManager.deleteUserDevice(deviceId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onSuccess() }, { listener.onError(it) }))
    }
}
