/*
 * Displays one smart billboard inside a fragment. The billboard model is handed in through
 * newInstanceBaseFragment, and once the view exists the URL from its first inventory meta entry is
 * loaded into the image view with Glide while a progress bar shows. Failed image loads are retried
 * on the main thread after a one-second delay, all sharing one attempt counter, and after the last
 * retry the hosting activity is finished. An empty URL loads a bundled drawable instead, and the
 * billboard's primary colour hex, normalised by getColor, paints the background. A
 * SmartBillboardViewModel built from a build-config base URL and a tenant id resource posts
 * telemetry events for the billboard.
 */
package za.co.immedia.smartbillboards.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

import java.util.regex.Pattern

import za.co.immedia.android.analytics.AnalyticsTracker
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.helper.BuildConfigHelper
import za.co.immedia.helperkit.helper.DateHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.models.TelemetryModel
import za.co.immedia.smartbillboards.viewmodel.SmartBillboardViewModel

/**
 * Key looked up in the app's build config by BuildConfigHelper. Its value must be a String,
 * because both lookups cast it with as String, which throws when the value is missing or of
 * another type.
 */
const val FABRIK_APP_BASE_URL = "FABRIK_APP_BASE_URL"

open class BaseBillboardFragment : Fragment() {

    /**
     * Billboard shown by this fragment. It must be set through newInstanceBaseFragment before
     * onViewCreated runs, because loadBillboard asserts that its smartInventoryMeta list is
     * non-null.
     */
    var billboard: SmartBillboardModel? = null

    var analyticsTracker: AnalyticsTracker? = null

    /**
     * Display height in pixels, filled in onCreate from the default display's metrics; stays 0
     * until then.
     */
    var screenHeight:Float = 0f

    // Retry counter shared by the listeners of the image requests
    private var loadAttempts = 0

    /**
     * Created in onCreate and replaced with a new instance on every postTelemetry call.
     */
    var smartBillboardViewModel: SmartBillboardViewModel? = null

    val sharedPref: SharedPreferences? = activity?.getSharedPreferences(
        "FireBaseDeviceID", Context.MODE_PRIVATE)

    /**
     * Only stores the model and loads nothing, so it has to be called before the view is created
     * for the image and background to reflect it.
     */
    fun newInstanceBaseFragment(position: SmartBillboardModel?) {
        billboard = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base URL must exist in the build config as a String, and the tenant id comes from
        // resources; with no context the view model is left null.
        val baseUrl = BuildConfigHelper.getBuildConfigValue(
            context,
            FABRIK_APP_BASE_URL
        ) as String
        getContext()?.let { it ->
            smartBillboardViewModel = SmartBillboardViewModel(
                it,
                baseUrl,
                getContext()?.getString(R.string.tenant_id)!!,
                null)
        }

        val displayMetrics = DisplayMetrics()
        // With no activity the metrics keep their defaults, so screenHeight ends up 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        screenHeight = displayMetrics.heightPixels.toFloat()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_url, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init UI
        loadBillboard()
        // Image loading and background colour both need the view, so they run here rather than in
        // onCreate; afterwards the billboard is also registered with the AppHelper singleton.
        setBillboardBackground()

        AppHelper.getInstance().setBillboard(billboard)
    }

    private fun setBillboardBackground() {
        // A null primaryColorHex leaves the layout's own background in place; otherwise the hex
        // goes through getColor, which falls back to white on bad input.
        billboard?.primaryColorHex?.let { backgroundColor ->
            val color = getColor(backgroundColor)
            requireView().findViewById<ConstraintLayout>(R.id.billboard_background)
                .setBackgroundColor(color)
        }
    }

    private fun loadBillboard() {
        // Show loading indicator
        showLoadingIndicator()
        // Resetting here gives each fresh load its own retry budget; the retries themselves call
        // loadBillboardImage directly and so keep counting.
        loadAttempts = 0

        var imageUrl: String? = null

        // Get the image URL
        if (billboard?.smartInventoryMeta?.size!! > 0) {

            val metaContent = billboard?.smartInventoryMeta?.get(0)

            imageUrl = metaContent?.url

            if (imageUrl.isNullOrEmpty() ) {
                // Show default billboard if no image URL is available
                loadFallBack()
            } else {
                loadBillboardImage(imageUrl)
            }
        }
    }


    @SuppressLint("CheckResult")
    internal fun loadBillboardImage(url: String) {
        // The !! throws if the billboard, its meta list or metaType is null. A metaType equal to 0
        // gets a centre-cropped image filling the parent; any other type gets full width with
        // wrapped height, and that branch calls requireView without first checking the view.
        if (billboard?.smartInventoryMeta?.get(0)?.metaType?.equals(0)!!) {
            if (view?.findViewById<ImageView>(R.id.billboard_image_view) != null) {
                Glide.with(requireView().findViewById<ImageView>(R.id.billboard_image_view).context)
                    .asBitmap()
                    .load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .addListener(object : com.bumptech.glide.request.RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Retry trace: attempts 0, 1 and 2 each schedule another load and bump
                            // the counter, so at most four requests run in total; the fourth
                            // failure sees 3, hides the progress bar and finishes the activity.
                            if (loadAttempts < 3) {
                                val handler = Handler(Looper.getMainLooper())
                                val delayMillis = 1000L // 1 second delay

                                handler.postDelayed({
                                    // The view may be destroyed during the one-second wait, in
                                    // which case the retry is dropped; an empty URL, possible only
                                    // from other callers, gets the fallback image.
                                    if (view == null) return@postDelayed
                                    if (url.isEmpty()) {
                                        loadFallBack()
                                    } else {
                                        loadBillboardImage(url)
                                    }
                                }, delayMillis)
                                // Incremented after posting, but the posted block runs no sooner
                                // than a second later on the same thread, so it sees the updated
                                // count.
                                loadAttempts++
                            } else {
                                hideLoadingIndicator()
                                navigateHome()
                            }
                            return false // Allow default handling
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {

                            // The view can be gone by the time Glide calls back, so the size
                            // change only happens while it still exists.
                            if (view?.findViewById<ImageView>(R.id.billboard_image_view) != null) {
                                val layoutParams = requireView().findViewById<ImageView>(R.id.billboard_image_view).layoutParams
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                                requireView().findViewById<ImageView>(R.id.billboard_image_view).layoutParams =
                                    layoutParams
                            }
                            hideLoadingIndicator()
                            return false // Allow default handling
                        }
                    }).into(requireView().findViewById<ImageView>(R.id.billboard_image_view))
            }
        } else {
            Glide.with(requireView().findViewById<ImageView>(R.id.billboard_image_view).context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL) // Optional for caching
                .addListener(object : com.bumptech.glide.request.RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Same retry rule as the metaType 0 branch, sharing the same loadAttempts
                        // counter.
                        if (loadAttempts < 3) {
                            val handler = Handler(Looper.getMainLooper())
                            val delayMillis = 1000L // 1 second delay

                            handler.postDelayed({
                                if (view == null) return@postDelayed
                                if (url.isEmpty()) {
                                    loadFallBack()
                                } else {
                                    loadBillboardImage(url)
                                }
                            }, delayMillis)
                            loadAttempts++
                        } else {
                            hideLoadingIndicator()
                            navigateHome()
                        }
                        return false // Allow default handling
                    }
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        if (view?.findViewById<ImageView>(R.id.billboard_image_view) != null) {
                            val layoutParams = requireView().findViewById<ImageView>(R.id.billboard_image_view).layoutParams
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            // Wrapped height lets the bitmap's own proportions set the view height
                            // instead of filling the parent.
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            requireView().findViewById<ImageView>(R.id.billboard_image_view).layoutParams =
                                layoutParams
                        }
                        hideLoadingIndicator()
                        return false // Allow default handling
                    }
                })
                .into(requireView().findViewById<ImageView>(R.id.billboard_image_view))
        }
    }

    /**
     * Used when no usable URL exists: hides the spinner first and loads a bundled drawable through
     * Glide, with no listener or retry.
     */
    internal fun loadFallBack() {
        hideLoadingIndicator()
        val requestBuilder: RequestBuilder<Bitmap> = Glide.with(requireView().findViewById<ImageView>(R.id.billboard_image_view).context)
            .asBitmap()
            .load(R.drawable.bg_background_featured_walkthrough)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        requestBuilder.into(requireView().findViewById<ImageView>(R.id.billboard_image_view))
    }

    private fun showLoadingIndicator() {
        // The safe calls make this and hideLoadingIndicator do nothing when no view exists, such
        // as from a late Glide callback.
        view?.findViewById<ProgressBar>(R.id.billboard_loading_indicator)?.visibility = View.VISIBLE
    }

    internal fun hideLoadingIndicator() {
        view?.findViewById<ProgressBar>(R.id.billboard_loading_indicator)?.visibility = View.GONE
    }

    open fun showToastMessage(billboardContext: Context, message: String) {
        Toast.makeText(billboardContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Normalises a hex colour before parsing: null gives white, a missing leading # is added and
     * the short form is doubled, so "f0a" becomes "#f0a" and then "#ff00aa". Strings that still do
     * not match six or eight hex digits, such as "#12" or "red", return white instead of reaching
     * Color.parseColor, which would throw.
     */
    fun getColor(colourString: String?): Int {
        var colourString = colourString ?: return Color.WHITE
        if (!colourString.startsWith("#")) {
            colourString = "#$colourString"
        }
        if (colourString.length == 4) {
            colourString = "#" + colourString.substring(1).map { "$it$it" }.joinToString("")
        }
        val colourStringRegEx = "#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})"
        val pattern = Pattern.compile(colourStringRegEx)
        val matcher = pattern.matcher(colourString)
        return if (matcher.matches()) {
            Color.parseColor(colourString)
        } else {
            Color.WHITE
        }
    }

     fun navigateHome(){
         // Finishes the hosting activity, if any; called after the last image load failure.
         activity?.finish()
     }

    /**
     * Posts one telemetry event for the current billboard with the given action code; the device
     * id from AppHelper is sent as a string, and the billboard id is also stored in AppHelper.
     */
    fun postTelemetry(action:Int){

        val sessionId = AppHelper.getInstance().deviceId
        val deviceId = sessionId?.toString()
        val billboardId = billboard?.id
        AppHelper.getInstance().setTelemetryBillboardId(billboardId)

        val baseUrl = BuildConfigHelper.getBuildConfigValue(
            smartBillboardViewModel?.context,
            FABRIK_APP_BASE_URL
        ) as String
        // A new view model replaces the one from onCreate on each call, and the base URL lookup
        // above uses the earlier view model's context; without a context the field becomes null
        // and the post is skipped.
        smartBillboardViewModel = getContext()?.let { it ->
            SmartBillboardViewModel(
                it,
                baseUrl,
                getString(R.string.tenant_id),
                null
            )
        }
        // Timestamp from DateHelper's GMT helper, taken just before the model is built.
        val dateTime = DateHelper.getGMTTImeStamp()

        val telemetryModel = TelemetryModel(
            deviceId, 0, action, billboardId, dateTime, 0
        )

        smartBillboardViewModel?.postTelemetry(telemetryModel, false)

    }

    /**
     * Runs the given block on the main thread after 250 ms; it is not cancelled if the fragment
     * goes away first.
     */
    fun delayAnimation(animation: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            animation()
        }, 250) // Delay duration in milliseconds (1000ms = 1 second)
    }

}
