/*
 * Plays a YouTube video by turning the link in the intent into a video id and loading YouTube's
 * embedded player page for that id in a web view, with the screen locked to landscape. A link with
 * no readable id shows a short message and closes the screen. The web view is paused, resumed and
 * destroyed along with the activity.
 */
package za.co.immedia.commonresourcekit.playback

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.Toast

import za.co.immedia.alchemy.databinding.ActivityYoutubeVideoPlaybackBinding
import za.co.immedia.commonresourcekit.R

/**
 * Plays a YouTube video full screen in YouTube's embedded player page. Started with the video's link in the
 * extra "video_url" (any link [za.co.immedia.helperkit.utils.YouTubeHelper.isYoutubeUrl] accepts).
 */
class YouTubeVideoPlaybackActivity : Activity() {

    private lateinit var binding: ActivityYoutubeVideoPlaybackBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        binding = ActivityYoutubeVideoPlaybackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives null, which getVideoId turns into a null id.
        val videoId = getVideoId(intent.getStringExtra(EXTRA_VIDEO_URL))
        if (videoId == null) {
            Toast.makeText(applicationContext, R.string.invalid_video_url, Toast.LENGTH_SHORT).show()
            finish()
            // Returning here stops the web view from being set up for a screen that is already
            // finishing.
            return
        }

        // The YouTube player API needs the YouTube app; the embedded player page plays without it
        binding.youtubePlayerView.visibility = View.GONE
        binding.webViewYoutube.settings.javaScriptEnabled = true
        // Lets the autoplay=1 parameter start playback without the user tapping first.
        binding.webViewYoutube.settings.mediaPlaybackRequiresUserGesture = false
        binding.webViewYoutube.webChromeClient = WebChromeClient()
        // With a WebViewClient set, pages open inside this web view instead of being handed to a
        // browser.
        binding.webViewYoutube.webViewClient = WebViewClient()
        binding.webViewYoutube.loadUrl("$EMBED_URL$videoId?autoplay=1&playsinline=1")
    }

    override fun onResume() {
        super.onResume()
        binding.webViewYoutube.onResume()
    }

    override fun onPause() {
        binding.webViewYoutube.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Reading binding before it is assigned would throw, so it is checked before the web view
        // is destroyed.
        if (::binding.isInitialized) {
            binding.webViewYoutube.destroy()
        }
        super.onDestroy()
    }

    /** The video id of a youtu.be/ID, watch?v=ID, embed/ID, v/ID, shorts/ID or live/ID link. */
    private fun getVideoId(url: String?): String? {
        if (url.isNullOrBlank()) return null
        val trimmed = url.trim()
        val uri = Uri.parse(if (trimmed.contains("://")) trimmed else "https://$trimmed")
        val segments = uri.pathSegments
        val id = when {
            // Short links carry the id as the first path segment, so "youtu.be/abc?t=5" gives
            // "abc".
            uri.host?.endsWith("youtu.be") == true -> segments.firstOrNull()
            // A "v" query wins over the path, so "watch?v=abc" gives "abc".
            !uri.getQueryParameter("v").isNullOrEmpty() -> uri.getQueryParameter("v")
            // "/shorts/xyz" gives "xyz"; a bare "/embed" has only one segment and gives null.
            segments.size >= 2 && segments[0] in PATH_PREFIXES -> segments[1]
            else -> null
        }
        // A blank id counts as no id.
        return id?.takeIf { it.isNotBlank() }
    }

    companion object {
        private const val EXTRA_VIDEO_URL = "video_url"
        private const val EMBED_URL = "https://www.youtube.com/embed/"
        private val PATH_PREFIXES = setOf("embed", "v", "shorts", "live")
    }
}
