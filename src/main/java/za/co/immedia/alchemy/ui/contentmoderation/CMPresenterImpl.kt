/*
 * Each public method shows the view's loading indicator (report categories aside), starts the
 * matching interactor request on the view's CompositeSubscription, and on success hides the
 * indicator and hands the result to the view. Every failure goes to onRequestError with a lambda
 * that calls the same method again with the same arguments. The view supplies the subscription
 * container and receives each result, so clearing that container in the view ends the requests.
 */
package za.co.immedia.alchemy.ui.contentmoderation

import za.co.immedia.alchemy.exceptions.ForbiddenException
import za.co.immedia.alchemy.exceptions.UnauthorizedException
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener
import za.co.immedia.alchemy.models.contentmoderation.BlockedUserResponse
import za.co.immedia.alchemy.models.contentmoderation.ReportCategories
import za.co.immedia.alchemy.models.devices.DeviceResponse
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMInteractor
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView
import za.co.immedia.alchemy.ui.contentmoderation.listeners.BaseFinishedInterface
import za.co.immedia.alchemy.ui.contentmoderation.listeners.GetBlockedUsersFinished
import za.co.immedia.alchemy.ui.contentmoderation.listeners.GetReportCategoriesFinished
import za.co.immedia.alchemy.ui.contentmoderation.listeners.GetUserDevicesFinished

/**
 * Presenter of the content moderation screens. A request refused with 401 is sent again after a token
 * refresh; a refused refresh or a 403 signs the user out.
 */
class CMPresenterImpl(
    private val cmView: CMView,
    private val cmInteractor: CMInteractor,
    private val userAccountInteractor: UserAccountInteractor
) : CMPresenter {

    override fun getReportCategories() {
        cmInteractor.getReportCategories(cmView.getCompositeSubscription(), object : GetReportCategoriesFinished {
            override fun onSuccess(reportCategories: List<ReportCategories>) {
                cmView.initMultiPickerWidget(reportCategories)
            }

            // The interactor answers this request only through the one-argument onSuccess, so this
            // overload has nothing to do; the same holds for the blocked-member and device lists
            // below.
            override fun onSuccess() {
            }

            override fun onError(e: Throwable) {
                // The retry runs the whole method again, so after a token refresh the request
                // starts over with a new listener.
                onRequestError(e) { getReportCategories() }
            }
        })
    }

    override fun getBlockedUsers(page: Int) {
        cmView.displayLoadingIndicator()
        cmInteractor.getBlockedUsers(cmView.getCompositeSubscription(), page, object : GetBlockedUsersFinished {
            override fun onSuccess(blockedUserResponse: BlockedUserResponse) {
                cmView.hideLoadingIndicator()
                // The whole response goes to the view, which reads the page from it; nothing here
                // records which pages were loaded.
                cmView.showBlockedUsers(blockedUserResponse)
            }

            override fun onSuccess() {
            }

            override fun onError(e: Throwable) {
                onRequestError(e) { getBlockedUsers(page) }
            }
        })
    }

    override fun unblockUser(userId: String, position: Int) {
        cmView.displayLoadingIndicator()
        cmInteractor.unblockUser(cmView.getCompositeSubscription(), userId, object : BaseFinishedInterface {
            override fun onSuccess() {
                cmView.hideLoadingIndicator()
                // The position is the one passed in when the tap happened. The view uses it to
                // drop that row, so it has to still point at the same member when the answer
                // arrives.
                cmView.showUserUnblocked(position)
            }

            override fun onError(e: Throwable) {
                onRequestError(e) { unblockUser(userId, position) }
            }
        })
    }

    override fun getUserDevices() {
        cmView.displayLoadingIndicator()
        cmInteractor.getUserDevices(cmView.getCompositeSubscription(), object : GetUserDevicesFinished {
            override fun onSuccess(deviceResponseList: List<DeviceResponse>) {
                cmView.hideLoadingIndicator()
                // A copy is made because the view's method takes a MutableList while the listener
                // receives a read-only List.
                cmView.showUserDevices(deviceResponseList.toMutableList())
            }

            override fun onSuccess() {
            }

            override fun onError(e: Throwable) {
                onRequestError(e) { getUserDevices() }
            }
        })
    }

    override fun deleteUserDevice(deviceId: String) {
        cmView.displayLoadingIndicator()
        cmInteractor.deleteUserDevice(cmView.getCompositeSubscription(), deviceId, object : BaseFinishedInterface {
            override fun onSuccess() {
                // The indicator shown when the delete started is not hidden here. getUserDevices
                // shows it again and hides it when the new list arrives, so it stays up through
                // both requests.
                getUserDevices()
            }

            override fun onError(e: Throwable) {
                onRequestError(e) { deleteUserDevice(deviceId) }
            }
        })
    }

    private fun onRequestError(error: Throwable, retry: () -> Unit) {
        // Example: a 401 on getBlockedUsers(3) refreshes the token and, if that works, calls
        // getBlockedUsers(3) again, which shows the indicator once more. If the refresh fails, the
        // user is signed out and the view gets the original UnauthorizedException, not the
        // refresh's own error.
        when (error) {
            is UnauthorizedException -> userAccountInteractor.refreshAccessToken(
                cmView.getCompositeSubscription(),
                object : RefreshAccessTokenOnFinishedListener {
                    override fun onSuccess() {
                        retry()
                    }

                    override fun onError(throwable: Throwable) {
                        signOut(error)
                    }
                })
            is ForbiddenException -> signOut(error)
            else -> {
                cmView.hideLoadingIndicator()
                cmView.showError(error)
            }
        }
    }

    private fun signOut(error: Throwable) {
        // Only a user who is still signed in is signed out, so a second failure arriving after the
        // first sign-out does not sign out twice; the view still hears about each failure.
        if (userAccountInteractor.isUserSignedIn()) {
            userAccountInteractor.signOut()
        }
        cmView.hideLoadingIndicator()
        cmView.showError(error)
    }
}
