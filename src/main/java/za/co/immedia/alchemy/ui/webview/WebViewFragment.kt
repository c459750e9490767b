/*
 * Shows the URL passed in the arguments, either in a PDF viewer when it ends in ".pdf" or in a
 * WebView. A thin progress bar animates while content loads. onViewCreated chooses the path. In
 * the PDF path, the viewer's download callbacks start and stop the bar. In the web path, the bar
 * starts at once and the chrome client stops it when progress reaches 100. Both paths go through
 * startLoading and stopLoading, which post delayed runnables on one main-thread handler.
 */
package za.co.immedia.alchemy.ui.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rajat.pdfviewer.PdfEngine
import com.rajat.pdfviewer.PdfQuality
import com.rajat.pdfviewer.PdfRendererView
import fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable
import za.co.immedia.alchemy.databinding.FragmentWebviewBinding
import za.co.immedia.alchemy.ui.base.BaseFragment

class WebViewFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the arguments on every access, so it is null when no URL was stored.
     */
    private val mUrl: String? get() = arguments?.getString(ARG_URL)
    /**
     * requireArguments throws if the fragment has no arguments; a missing name yields
     * "screen_null".
     */
    private val mTabScreenTitle: String get() = "screen_${requireArguments().getString(ARG_TAB_SCREEN_NAME)}"
    private lateinit var binding: FragmentWebviewBinding
    private val mHandlerLoading = Handler(Looper.getMainLooper())
    /**
     * Both runnables read binding when they run, so they rely on onCreateView having set it.
     */
    private val mRunStartLoading = Runnable { binding.smoothProgressBar.progressiveStart() }
    private val mRunStopLoading = Runnable { binding.smoothProgressBar.progressiveStop() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to this screen reports it again; skipped when
        // analyticsTracker is null.
        analyticsTracker?.sendScreen(mTabScreenTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar starts hidden, and the drawable callbacks below tie its visibility to the start
        // and end of the animation.
        binding.smoothProgressBar.visibility = View.GONE
        binding.smoothProgressBar.setSmoothProgressDrawableCallbacks(object :
            SmoothProgressDrawable.Callbacks {
            override fun onStart() {
                binding.smoothProgressBar.visibility = View.VISIBLE
            }

            override fun onStop() {
                binding.smoothProgressBar.visibility = View.GONE
            }
        })

        // The suffix check is case-sensitive: "a.pdf" opens in the PDF viewer, while "a.PDF" or
        // "a.pdf?x=1" goes to the WebView.
        if (mUrl != null && mUrl!!.endsWith(".pdf")) {
            binding.webview.visibility = View.GONE
            binding.pdfViewer.initWithUrl(mUrl!!, PdfQuality.NORMAL, PdfEngine.INTERNAL)
            binding.pdfViewer.statusListener = object : PdfRendererView.StatusCallBack {
                override fun onDownloadStart() {
                    startLoading()
                }

                override fun onDownloadSuccess() {
                    stopLoading()
                }
            }
        } else {
            startLoading()
            binding.pdfViewer.visibility = View.GONE
            binding.webview.settings.javaScriptEnabled = true
            binding.webview.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    // Only key-down is handled, so the matching key-up returns false.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        val webView = v as WebView
                        when (keyCode) {
                            KeyEvent.KEYCODE_BACK -> {
                                // On the first page there is no history, so false is returned and
                                // the back press reaches the host.
                                if (webView.canGoBack()) {
                                    webView.goBack()
                                    return true
                                }
                            }
                        }
                    }
                    return false
                }
            })

            // Together with overview mode, this zooms wide page layouts out to fit the screen
            // width.
            binding.webview.settings.useWideViewPort = true
            binding.webview.settings.loadWithOverviewMode = true

            // The mixed content setting exists only from API 21 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //noinspection AndroidLintNewApi
                binding.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            binding.webview.webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // The default handling cancels the load when the certificate fails.
                    super.onReceivedSslError(view, handler, error)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // http and https links, plus inline GIF and HTML data, stay in the WebView.
                    // Anything else, such as "tel:123", is sent to another app, and true stops the
                    // WebView from loading it.
                    return if (URLUtil.isNetworkUrl(url) ||
                        url.startsWith("data:image/gif") ||
                        url.startsWith("data:text/html")
                    ) {
                        false
                    } else {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            // no app opens this link: the page stays as it is
                        }
                        true
                    }
                }
            }

            binding.webview.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Progress can reach 100 more than once per load, and each time posts another
                    // stop.
                    if (newProgress == 100) stopLoading()
                }
            }

            if (mUrl != null && mUrl!!.isNotEmpty()) binding.webview.loadUrl(mUrl!!)
        }
    }

    private fun startLoading() {
        // With a 50 ms start and a 1000 ms stop, a load that ends at 300 ms shows the bar from 50
        // ms until 1300 ms.
        mHandlerLoading.postDelayed(mRunStartLoading, 50)
    }

    fun stopLoading() {
        mHandlerLoading.postDelayed(mRunStopLoading, 1000)
    }

    override fun onRefresh() {
        // Reloads the URL from the arguments, not the page the user navigated to.
        if (mUrl != null && mUrl!!.isNotEmpty()) binding.webview.loadUrl(mUrl!!)
    }

    companion object {
        private const val ARG_URL = "arg_url"
        private const val ARG_TAB_SCREEN_NAME = "arg_tab_screen_name"

        /**
         * Lets Java callers write WebViewFragment.newInstance without naming Companion.
         */
        @JvmStatic
        fun newInstance(url: String, tabScreenName: String): WebViewFragment {
            val fragment = WebViewFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            args.putString(ARG_TAB_SCREEN_NAME, tabScreenName)
            fragment.arguments = args
            return fragment
        }
    }
}
