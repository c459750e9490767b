// Stand-in for Pdf-Viewer's PdfEngine: the release the code uses is not served here.
package com.rajat.pdfviewer

enum class PdfEngine {
    INTERNAL,
    GOOGLE
}
