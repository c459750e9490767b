// Stand-in for Pdf-Viewer's PdfQuality: the release the code uses is not served here.
package com.rajat.pdfviewer

enum class PdfQuality(val ratio: Int) {
    FAST(1),
    NORMAL(2),
    ENHANCED(3)
}
