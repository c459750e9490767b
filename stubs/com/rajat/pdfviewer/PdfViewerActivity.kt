// Stand-in for Pdf-Viewer's PdfViewerActivity: the release the code uses is not served here. It shows a
// local PDF in a PdfRendererView, titled as asked.
package com.rajat.pdfviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.io.File

class PdfViewerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_PDF_TITLE)
        val view = PdfRendererView(this, null)
        setContentView(view)
        intent.getStringExtra(EXTRA_PDF_PATH)?.let { view.initWithFile(File(it), PdfQuality.NORMAL) }
    }

    companion object {
        const val EXTRA_PDF_PATH = "pdf_file_path"
        const val EXTRA_PDF_TITLE = "pdf_file_title"

        fun launchPdfFromPath(
            context: Context?,
            path: String?,
            pdfTitle: String?,
            directoryName: String?,
            enableDownload: Boolean = false,
            fromAssets: Boolean = false
        ): Intent {
            return Intent(context, PdfViewerActivity::class.java)
                .putExtra(EXTRA_PDF_PATH, path)
                .putExtra(EXTRA_PDF_TITLE, pdfTitle)
        }
    }
}
