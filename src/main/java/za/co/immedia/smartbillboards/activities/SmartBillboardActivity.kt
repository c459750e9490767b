/*
 * Shows the billboards handed over in the launching Intent as pages of a ViewPager, with a close
 * button, a page counter and analytics. On each onResume the list is loaded from the Intent only
 * when empty. The billboard whose id matches AppHelper's stored billboard id is dropped and the
 * remaining list is saved back, so repeated resumes keep shrinking the same list. The pager is
 * then rebuilt, and telemetry and analytics events are sent for each billboard shown. Closing or
 * pressing back either finishes the activity or, when launched from elsewhere, stops billboard
 * audio and opens the home screen.
 */
package za.co.immedia.smartbillboards.activities

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import org.greenrobot.eventbus.EventBus

import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState
import za.co.immedia.android.analytics.AnalyticsTracker
import za.co.immedia.helperkit.helper.AnalyticsHelper
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.helper.BuildConfigHelper
import za.co.immedia.helperkit.helper.DateHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.adapter.SmartBillboardAdapter
import za.co.immedia.smartbillboards.fragments.AudioBillboardFragment
import za.co.immedia.smartbillboards.models.MessageEvent
import za.co.immedia.smartbillboards.models.TelemetryModel
import za.co.immedia.smartbillboards.viewmodel.SmartBillboardViewModel

class SmartBillboardActivity : AppCompatActivity() {


    /**
     * Working list that outlives each onResume. It is filled from the Intent only while empty, and
     * matching entries are removed on every resume.
     */
    private val smartBillboards = ArrayList<SmartBillboardModel>()
    private var smartBillboardViewModel: SmartBillboardViewModel? = null

    /**
     * Id of the billboard last reported by onPageScrolled. It keeps that callback from sending the
     * same show event again during one scroll.
     */
    var previousBillboardId: String? = null

    private var mAnalyticsTracker: AnalyticsTracker? = null

    /**
     * Read from the Intent in onResume, so it is null until the first resume.
     */
    private var launchingActivity: String? = null
    private lateinit var mDeviceID: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDeviceID = Settings.Secure.getString(contentResolver,
                Settings.Secure.ANDROID_ID)

        // The telemetry sent by posTelemetry goes through this instance, built from the base URL
        // in the build config and the tenant id string.
        smartBillboardViewModel = SmartBillboardViewModel(this,BuildConfigHelper.getBuildConfigValue(this, "FABRIK_APP_BASE_URL") as String,
                getString(R.string.tenant_id),
                null)
        setContentView(R.layout.activity_smart_billboards)
        initViews()

        mAnalyticsTracker = AnalyticsHelper.getAnalyticsTracker()
    }

    private fun initViews() {
        // mAnalyticsTracker is still null when this listener is attached, but it is read only at
        // click time, after onCreate has assigned it.
        findViewById<ImageView>(R.id.close_billboard_button).setOnClickListener {
            mAnalyticsTracker?.sendEventCampaignDismissButton()
            handleNavigation()
        }
    }

    private fun handleNavigation() {
        // When home launched this screen, finishing returns to it. Otherwise a new home activity
        // is started and this one is left on the stack.
        if(launchingActivity == "home.activity")
            finish()
        else {
            stopAudioBillboard()
            navigateHome()
        }
    }

    override fun onResume() {
        super.onResume()

        supportActionBar?.hide()

        if(smartBillboards.isEmpty()){
            // First resume: the list comes from the Serializable extra and is cast unchecked to a
            // List of SmartBillboardModel.
            intent?.let { intent ->
                smartBillboards.addAll(intent.getSerializableExtra(resources.getString(R.string.smart_billboards_list)) as List<SmartBillboardModel>)

                var shownBillboardIndex:Int? = null
                // With duplicate ids, the last matching index wins, and only that one entry is
                // removed.
                smartBillboards.forEachIndexed { index, smartBillboardModel ->
                    if (smartBillboardModel.id.equals(AppHelper.getInstance().getBillboardId())) {
                        shownBillboardIndex = index
                    }
                }

                shownBillboardIndex?.let { index ->
                    smartBillboards.removeAt(index)
                    AppHelper.getInstance().setFeaturedItemsResponse(smartBillboards, this)
                }
                // navigateHome does not return or finish, so the rest of onResume still runs with
                // an empty list.
                if (smartBillboards.size == 0) {
                    navigateHome()
                }
                // Copies type into billboardType for each entry; entries with a null type keep
                // their existing billboardType.
                smartBillboards.forEach { smartBillboard ->
                    smartBillboard.billboardType = smartBillboard.type ?: return@forEach
                }
            }
        }else{
            // Later resumes reuse the list already held and apply the same removal and save
            // without rereading the Intent.
            var shownBillboardIndex:Int? = null
            smartBillboards.forEachIndexed { index, smartBillboardModel ->
                if (smartBillboardModel.id.equals(AppHelper.getInstance().getBillboardId())) {
                    shownBillboardIndex = index
                }
            }

            shownBillboardIndex?.let { index ->
                smartBillboards.removeAt(index)
                AppHelper.getInstance().setFeaturedItemsResponse(smartBillboards, this)
            }
            if (smartBillboards.size == 0) {
                navigateHome()
            }
        }

        AppHelper.getInstance().setHasBillboards(true)
        // Taken from the current Intent, which onNewIntent replaces, so a re-launch can change how
        // closing behaves.
        launchingActivity = intent.getStringExtra(getString(R.string.launching_activity))

        initViewPager()
        initPageIndicator(smartBillboards.size)

        mAnalyticsTracker?.sendScreenCampaign()

        // Sends one action-0 telemetry record per billboard still in the list, on every resume.
        smartBillboards.forEach {
            posTelemetry(0, it.id.toString())
        }
    }

    private fun initViewPager() {
        val billboardAdapter = SmartBillboardAdapter(supportFragmentManager, smartBillboards)
        findViewById<ViewPager>(R.id.activity_featured_view_pager).adapter = billboardAdapter
        // Keeps up to 10 pages on each side of the current one alive instead of recreating their
        // fragments.
        findViewById<ViewPager>(R.id.activity_featured_view_pager).offscreenPageLimit = 10
        findViewById<ViewPager>(R.id.activity_featured_view_pager).invalidate()
        // onResume calls this repeatedly, so earlier listeners are cleared here to stop duplicate
        // telemetry.
        findViewById<ViewPager>(R.id.activity_featured_view_pager).clearOnPageChangeListeners()
        findViewById<ViewPager>(R.id.activity_featured_view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // This fires many times per drag with the same position, so the id comparison sends
            // action-1 telemetry and the show event only when the page under position changes.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val currentBillboardId = smartBillboards.get(position).id.toString()
                if(currentBillboardId != previousBillboardId) {
                    previousBillboardId = currentBillboardId
                    posTelemetry(1, previousBillboardId.toString())
                    smartBillboards.get(position).id?.let {
                        mAnalyticsTracker?.sendEventCampaignShow(it)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Converts the zero-based position to the one-based counter, for example position
                // 2 shows "3".
                updateCurrentPage(position + 1)
                // Leaving for any page that is not an audio billboard stops playback and posts a
                // MessageEvent on the default EventBus.
                if(billboardAdapter.getItem(position) !is AudioBillboardFragment) {
                    stopAudioBillboard()
                    EventBus.getDefault().post(MessageEvent())
                }
            }

        })
        billboardAdapter.notifyDataSetChanged()
        findViewById<ViewPager>(R.id.activity_featured_view_pager).invalidate()
    }

    /**
     * action is 0 for billboards loaded in onResume and 1 for a page change.
     */
    private fun posTelemetry(action: Int, originID: String){
        val telemetryModel = TelemetryModel(
                mDeviceID,
                0,
                action,
                originID,
                DateHelper.getGMTTImeStamp(),
                0)
        smartBillboardViewModel?.postTelemetry(telemetryModel, false)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored Intent lets the following onResume read the new launching-activity
        // extra. The billboard list is reread only if it is empty.
        this.setIntent(intent)
    }

    private fun navigateHome() {
        try {
            // The home activity is named by a string, so this module has no class reference to it.
            Intent().also { intent ->
                intent.setClassName(
                        this,
                        "za.co.immedia.alchemy.ui.home.HomeActivity"
                )
                startActivity(intent)
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun initPageIndicator(totalPages: Int) {
        // Always starts at "1", matching a freshly set adapter whose current item is the first
        // page.
        findViewById<TextView>(R.id.current_page).text = "1"
        findViewById<TextView>(R.id.total_pages).text = totalPages.toString()
    }

    private fun updateCurrentPage(currentPage: Int) {
        findViewById<TextView>(R.id.current_page).text = currentPage.toString()
    }

    private fun stopAudioBillboard() {
        // Stops any playing stream, but a paused stream only when its type is BILLBOARD. The
        // shared playback state is then cleared.
        if (RewindPlaybackState.getInstance().streamState == RewindPlaybackState.State.PLAYING
                || (RewindPlaybackState.getInstance().streamState == RewindPlaybackState.State.PAUSED
                        && RewindPlaybackState.getInstance().streamType == RewindPlaybackState.StreamType.BILLBOARD)) {
            RewindMediaPlayerJ.getInstance().stop()
            RewindPlaybackState.getInstance().setInstanceNull()
        }
    }

    override fun onBackPressed() {
        // Back is routed through the same logic as the close button instead of the default back
        // handling.
        handleNavigation()
    }

}
