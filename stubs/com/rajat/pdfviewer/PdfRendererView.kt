// Stand-in for Pdf-Viewer's PdfRendererView: the release the code uses is not served here. It downloads
// the file and shows its pages with Android's own PdfRenderer.
package com.rajat.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import java.io.File
import java.net.URL

class PdfRendererView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    interface StatusCallBack {
        fun onDownloadStart() {}
        fun onDownloadSuccess() {}
        fun onError(error: Throwable) {}
    }

    var statusListener: StatusCallBack? = null
    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(pages)
    }

    fun initWithUrl(url: String, quality: PdfQuality, engine: PdfEngine) {
        val main = Handler(Looper.getMainLooper())
        statusListener?.onDownloadStart()
        Thread {
            try {
                val file = File(context.cacheDir, "pdf-" + url.hashCode() + ".pdf")
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                main.post {
                    initWithFile(file, quality)
                    statusListener?.onDownloadSuccess()
                }
            } catch (e: Exception) {
                main.post { statusListener?.onError(e) }
            }
        }.start()
    }

    /**
     * Renders every page to a bitmap up front, each page.width × ratio by page.height × ratio
     * pixels, in one scrolling column, unlike the library's view, which renders pages in a
     * RecyclerView as they are shown.
     */
    fun initWithFile(file: File, quality: PdfQuality) {
        pages.removeAllViews()
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            for (i in 0 until renderer.pageCount) {
                renderer.openPage(i).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width * quality.ratio, page.height * quality.ratio, Bitmap.Config.ARGB_8888)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pages.addView(ImageView(context).apply { setImageBitmap(bitmap); adjustViewBounds = true })
                }
            }
        }
    }
}
