/*
 * Plays one video full-screen in landscape with ExoPlayer, turning YouTube links into a direct
 * stream URL first, and sends telemetry about playback when the launching intent carried a video
 * id. onCreate reads the intent extras, builds the telemetry view model and prepares the player
 * view. onResume builds and prepares a player only when the previous one has been released, and
 * onStop releases it while saving the position, so the next onResume seeks back to where playback
 * stopped. The flags playerReleased and screenStopped tie this lifecycle to the asynchronous
 * YouTube extraction. Player callbacks toggle the buffering progress bar and post telemetry when
 * playing starts or stops and when playback ends.
 */
package za.co.immedia.commonresourcekit.playback

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory

import kotlinx.android.synthetic.main.activity_videoplayer.*

import za.co.immedia.commonresourcekit.R
import za.co.immedia.helperkit.helper.BuildConfigHelper
import za.co.immedia.helperkit.helper.DateHelper
import za.co.immedia.helperkit.telemetry.models.TelemetryModel
import za.co.immedia.helperkit.telemetry.viemodel.TelemetryViewModel
import za.co.immedia.helperkit.utils.YouTubeHelper

/**
 * Key looked up through BuildConfigHelper in onCreate; the result is cast with as String, so a
 * null or non-string value throws there.
 */
const val FABRIK_APP_BASE_URL = "FABRIK_APP_BASE_URL"

class VideoPlayerActivity : Activity(), Player.EventListener {

    /**
     * lateinit and replaced by a new instance on every initializePlayer call, which is why
     * releasePlayer checks isInitialized before using it.
     */
    private lateinit var simpleExoplayer : SimpleExoPlayer
    /**
     * Milliseconds saved by releasePlayer and passed to seekTo by the next initializePlayer; it
     * starts at 0, so the first playback begins at the start.
     */
    private var playbackPosition : Long = 0
    private var videoURL = ""
    private var videoID = ""
    /**
     * True only when the intent had a "video_id" extra; every telemetry post is gated on it.
     */
    private var videoFromMix = false
    /**
     * Starts true so that the first onResume builds a player. initializePlayer sets it to false
     * and releasePlayer sets it back to true.
     */
    private var playerReleased = true
    /**
     * Set in onStop and cleared in onResume, so a YouTube extraction that finishes after the
     * screen stopped does not create a player.
     */
    private var screenStopped = false
    private var mDeviceID: String? = null

    private var mTelemetryViewModel: TelemetryViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        setContentView(R.layout.activity_videoplayer)


        if (intent != null) {
            try {
                intent.getStringExtra("video_url")?.let { videoURL = it }
                intent.getStringExtra("video_id")?.let { videoID = it }
                // This depends only on the presence of video_id, whatever video_url holds.
                if (intent.getStringExtra("video_id") != null) videoFromMix = true
            } catch (ex: TypeCastException) {
                Log.d("Video", "Unable to cast to Video")
            }
        }
        val baseUrl = BuildConfigHelper.getBuildConfigValue(this,
            FABRIK_APP_BASE_URL
        ) as String
        mDeviceID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        val tenantID = getString(R.string.tenant_id)

        mTelemetryViewModel = TelemetryViewModel(this, baseUrl, tenantID)


        exoplayerView.background = ColorDrawable(Color.BLACK)
        // The root view keeps the black background set above, while nested layouts lose theirs so
        // the black shows through.
        removeChildViewsBackground(exoplayerView)
    }

    override fun onStop() {
        super.onStop()
        screenStopped = true
        releasePlayer()

    }

    override fun onResume() {
        super.onResume()
        screenStopped = false
        // A player that is still alive, as after a pause without onStop, is kept rather than
        // joined by a second one.
        if (!playerReleased) return

        if (!TextUtils.isEmpty(videoURL)) {
            // YouTube links must first be resolved to a stream URL. Other URLs go straight to the
            // player, and an empty URL only shows a toast.
            if (YouTubeHelper.isYoutubeUrl(videoURL))
                extractYoutubeUrl(videoURL)
            else
                initializePlayer(videoURL!!)
        } else {
            Toast.makeText(applicationContext,R.string.invalid_video_url,Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Method is used to remove background of child exo-player views
     */
    private fun removeChildViewsBackground(viewGroup: ViewGroup, childIndex: Int = 0) {
        // Depth 0 is the root and is skipped. Deeper layouts are cleared unless they are the
        // exo_controller, so the controls keep their own background. For example, a FrameLayout
        // directly under the root has depth 1 and is cleared.
        if (childIndex > 0 && viewGroup.id != com.google.android.exoplayer2.R.id.exo_controller) {
            viewGroup.background = null
        }
        val totalChild = viewGroup.childCount
        for (i in 0 until totalChild) {
            val childView = viewGroup.getChildAt(i)
            //Loop through child view group's recursively only if view group contains 'Linear layout', 'FrameLayout', 'RelativeLayout' or 'ConstraintLayout'.
            if (childView is LinearLayout || childView is FrameLayout || childView is RelativeLayout || childView is androidx.constraintlayout.widget.ConstraintLayout) {
                removeChildViewsBackground(childView as ViewGroup, childIndex + 1)
            }
        }
    }

    /**
     * Called from onResume or after extraction. playerReleased is cleared before preparing so that
     * a later onStop releases this instance; any exception during setup is only printed.
     */
    fun initializePlayer(videoUrl : String) {
        try {
            simpleExoplayer = SimpleExoPlayer.Builder(this).build()
            playerReleased = false
            preparePlayer(videoUrl)
            exoplayerView.player = simpleExoplayer
            // Restores the position saved by releasePlayer, or 0 on first start.
            simpleExoplayer.seekTo(playbackPosition)
            simpleExoplayer.playWhenReady = true
            // Registers this activity so the state and playing callbacks below fire.
            simpleExoplayer.addListener(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Picks the source type by substring of the last path segment: "mp3" or "mp4" gives
     * progressive, "m3u8" gives HLS, anything else DASH. For example, ".../clip.mp4" is
     * progressive and ".../manifest.mpd" is DASH. A URI with no path segment throws at the !!
     * checks.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {

        var versionName: String
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            versionName = "?"
        }

        val sb = StringBuilder()
        // User agent built as app name/version; (BRAND MODEL; Android release) tenant. Brand and
        // model are joined with no separator, e.g. "<app>/1.2; (BrandModel; Android 11) <tenant>".
        sb.append(resources.getString(R.string.app_name)).append("/")
            .append(versionName).append("; ")
            .append("(").append(Build.BRAND)
            .append(Build.MODEL)
            .append("; Android").append(" ").append(Build.VERSION.RELEASE).append(") ")
            .append(resources.getString(R.string.tenant_id))

        return if (uri.lastPathSegment!!.contains("mp3") || uri.lastPathSegment!!.contains("mp4")) {
            ProgressiveMediaSource.Factory(DefaultHttpDataSourceFactory(sb.toString()))
                .createMediaSource(MediaItem.fromUri(uri))
        } else if (uri.lastPathSegment!!.contains("m3u8")) {
            HlsMediaSource.Factory(DefaultHttpDataSourceFactory(sb.toString()))
                .createMediaSource(MediaItem.fromUri(uri))
        } else {
            // DASH segments are fetched through a separate factory with its own user agent; only
            // the manifest requests use the one built above.
            val dashChunkSourceFactory = DefaultDashChunkSource.Factory(DefaultHttpDataSourceFactory("ua", null))
            val manifestDataSourceFactory = DefaultHttpDataSourceFactory(sb.toString())
            DashMediaSource.Factory(dashChunkSourceFactory, manifestDataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
        }
    }

    private fun preparePlayer(videoUrl: String) {
        val uri = Uri.parse(videoUrl)
        val mediaSource = buildMediaSource(uri)
        // The source has to be set before prepare loads it.
        simpleExoplayer.setMediaSource(mediaSource)
        simpleExoplayer.prepare()
    }

    private fun releasePlayer() {
        // The player is only created once playback has been started
        if (!::simpleExoplayer.isInitialized || playerReleased) return
        // The position is read before release so the next initializePlayer can seek back to it.
        playbackPosition = simpleExoplayer.currentPosition
        simpleExoplayer.release()
        playerReleased = true

    }

    /**
     * The progress bar shows only while buffering and hides when ready or ended; idle leaves it as
     * it was. Ending also posts category 7 telemetry for videos that have an id.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                progressBar.visibility = View.VISIBLE
            }
            Player.STATE_IDLE -> {

            }
            Player.STATE_ENDED -> {
                progressBar.visibility = View.INVISIBLE
            }
            Player.STATE_READY -> {
                progressBar.visibility = View.INVISIBLE
            }
        }
        if(playbackState == Player.STATE_ENDED){
               if(videoFromMix) postTelemetry(7,videoID)

            }

    }

    override fun onPlayerError(error: ExoPlaybackException) {

    }

    /**
     * Posts category 4 when playing starts and category 5 whenever it stops, for videos that have
     * an id.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if(isPlaying) {
            if(videoFromMix) postTelemetry(4,videoID)
        } else {
            if(videoFromMix) postTelemetry(5,videoID)
        }
    }

    /**
     * Extraction runs asynchronously and reports back through onExtractionComplete. The stream
     * under key 22 is preferred, with 18 as fallback; if neither is present or ytFiles is null,
     * nothing plays and no message is shown.
     */
    private fun extractYoutubeUrl(url : String) {
        @SuppressLint("StaticFieldLeak") val ytEx = object : YouTubeExtractor(this) {
            override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, vMeta: VideoMeta?) {
                if (screenStopped) return
                if(ytFiles != null) {
                    if (ytFiles.get(22) != null) {
                        initializePlayer(ytFiles.get(22).url)
                    } else if (ytFiles.get(18) != null) {
                        initializePlayer(ytFiles.get(18).url)
                    }
                }
            }
        }
        ytEx.extract(url, true, true)

    }

    /**
     * Starts a new instance of this activity with the given URL as its "video_url" extra.
     */
    private fun sendVideoURL(url: String) {
            val intent = Intent(this@VideoPlayerActivity, VideoPlayerActivity::class.java)
            intent.putExtra("video_url", url)
            startActivity(intent)

    }

    /**
     * Builds a telemetry record with the device id as learnerId, a fixed appId and sequenceId, and
     * a GMT timestamp. Nothing is sent when videoFromMix is false or the view model is null.
     */
    private fun postTelemetry(category: Int, articleId: String) {
        if(videoFromMix) {
            val telemetryModel = TelemetryModel(
                learnerId = "${mDeviceID}",
                appId = 4,
                category = category,
                originId = articleId,
                sequenceId = 0,
                dateTime = DateHelper.getGMTTImeStamp()
            )
            mTelemetryViewModel?.postTelemetry(telemetryModel)
        }
    }
}
