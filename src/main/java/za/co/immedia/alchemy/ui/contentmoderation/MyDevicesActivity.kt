/*
 * Shows the account's devices, which the injected presenter loads in onCreate and delivers to
 * showUserDevices, from where they go to the adapter. A remove tap opens a confirmation dialog. A
 * confirmed removal makes the presenter delete the device and fetch the list again, so the rows
 * are rebuilt from the new answer. The activity owns the CompositeSubscription that the
 * presenter's requests are filed in, and clears it when destroyed.
 */
package za.co.immedia.alchemy.ui.contentmoderation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ActivityMyDevicesBinding
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.ContentModerationModule
import za.co.immedia.alchemy.di.interfaces.DaggerContentModerationComponent
import za.co.immedia.alchemy.exceptions.ForbiddenException
import za.co.immedia.alchemy.exceptions.UnauthorizedException
import za.co.immedia.alchemy.models.contentmoderation.BlockedUserResponse
import za.co.immedia.alchemy.models.contentmoderation.ReportCategories
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent
import za.co.immedia.alchemy.models.devices.DeviceResponse
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView

/**
 * Lists the devices signed into the user's account and removes one after the user confirms. Opened, with no
 * extras, from Settings and from the device-limit dialog on Home.
 *
 * Not a BaseActivity: the content moderation component injects only the presenter into this screen.
 */
class MyDevicesActivity : AppCompatActivity(), CMView {

    @Inject
    lateinit var cmPresenter: CMPresenter

    private lateinit var binding: ActivityMyDevicesBinding
    /**
     * Cleared in onDestroy, so answers that arrive after the screen is gone never reach its views.
     */
    private val compositeSubscription = CompositeSubscription()
    /**
     * The callback reaches confirmRemoveDevice only on a tap, long after onCreate, so it can be
     * set up at field initialization.
     */
    private val devicesAdapter = UserDevicesAdapter { confirmRemoveDevice(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because cmPresenter is a lateinit property read at the end of
        // onCreate; reading it before injection would throw.
        DaggerContentModerationComponent
            .builder()
            .alchemyComponent(App.getInstance().component)
            .alchemyModule(AlchemyModule(this))
            .contentModerationModule(ContentModerationModule(this))
            .build()
            .inject(this)

        binding = ActivityMyDevicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.cm_title_my_devices)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.adapter = devicesAdapter
        cmPresenter.getUserDevices()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing returns to whichever screen opened this one, rather than to a fixed parent.
        finish()
        return true
    }

    override fun onDestroy() {
        // clear unsubscribes the requests in flight but, unlike unsubscribe, leaves the composite
        // able to take new ones.
        compositeSubscription.clear()
        super.onDestroy()
    }

    private fun confirmRemoveDevice(device: DeviceResponse) {
        // A device without an id cannot be removed, so tapping its button does nothing.
        val deviceId = device.id ?: return
        AlertDialog.Builder(this)
            .setTitle(R.string.cm_remove_device_title)
            .setMessage(getString(R.string.cm_remove_device_message, UserDevicesAdapter.deviceName(this, device)))
            .setPositiveButton(R.string.cm_action_remove) { _, _ -> cmPresenter.deleteUserDevice(deviceId) }
            .setNegativeButton(R.string.action_cancel, null)
            .show()
    }

    override fun getCompositeSubscription(): CompositeSubscription {
        return compositeSubscription
    }

    override fun displayLoadingIndicator() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoadingIndicator() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showUserDevices(deviceResponseList: MutableList<DeviceResponse>) {
        devicesAdapter.setDevices(deviceResponseList)
    }

    override fun showError(throwable: Throwable) {
        // Either type reaching here means the presenter has already signed the user out, so the
        // screen closes rather than keep showing an ended session. A 401 only gets here after its
        // token refresh also failed.
        if (throwable is UnauthorizedException || throwable is ForbiddenException) {
            Toast.makeText(this, R.string.cm_session_ended, Toast.LENGTH_LONG).show()
            finish()
        } else {
            // Other failures leave the screen and its list as they were.
            Toast.makeText(this, R.string.error_general, Toast.LENGTH_SHORT).show()
        }
    }

    // Report and blocked-member results do not come to this screen.
    override fun initMultiPickerWidget(reportCategories: List<ReportCategories>) {
    }

    override fun showBlockedUsers(blockedUserResponse: BlockedUserResponse?) {
    }

    override fun showUserUnblocked(position: Int) {
    }

    override fun showReportedContent(reportedContent: List<ReportedContent>) {
    }

    override fun showContentReportedDialog(reportedContent: ReportedContent?) {
    }
}
