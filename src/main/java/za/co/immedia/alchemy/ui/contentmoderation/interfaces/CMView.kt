package za.co.immedia.alchemy.ui.contentmoderation.interfaces

import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.models.contentmoderation.BlockedUserResponse
import za.co.immedia.alchemy.models.contentmoderation.ReportCategories
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent
import za.co.immedia.alchemy.models.devices.DeviceResponse

interface CMView {
    fun getCompositeSubscription(): CompositeSubscription
    fun displayLoadingIndicator()
    fun hideLoadingIndicator()
    fun initMultiPickerWidget(reportCategories: List<ReportCategories>)
    fun showBlockedUsers(blockedUserResponse: BlockedUserResponse?)
    fun showUserUnblocked(position: Int)
    fun showUserDevices(deviceResponseList: MutableList<DeviceResponse>)
    fun showReportedContent(reportedContent: List<ReportedContent>)
    fun showContentReportedDialog(reportedContent: ReportedContent?)

    /**
     * A request failed. After a [za.co.immedia.alchemy.exceptions.ForbiddenException], or an
     * [za.co.immedia.alchemy.exceptions.UnauthorizedException] whose token refresh failed too, the user
     * has been signed out. Views that show nothing for it (ReportContentActivity) keep this default.
     */
    fun showError(throwable: Throwable) {}
}
