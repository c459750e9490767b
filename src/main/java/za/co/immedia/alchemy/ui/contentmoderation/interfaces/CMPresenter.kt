package za.co.immedia.alchemy.ui.contentmoderation.interfaces

interface CMPresenter {
    /** Loads the categories a message can be reported under; the result goes to [CMView.initMultiPickerWidget]. */
    fun getReportCategories()

    /** Loads one page (1-based) of the members the user blocked; the page goes to [CMView.showBlockedUsers]. */
    fun getBlockedUsers(page: Int)

    /** Unblocks the member shown at [position]; on success [CMView.showUserUnblocked] gets that position. */
    fun unblockUser(userId: String, position: Int)

    /** Loads the devices signed into the account; the list goes to [CMView.showUserDevices]. */
    fun getUserDevices()

    /** Removes a device from the account, then loads the devices again. */
    fun deleteUserDevice(deviceId: String)
}
