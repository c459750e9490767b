package za.co.immedia.alchemy.utils.ui;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public final class SpanUtil {

    private SpanUtil() {
    }

    /** Styled text from a string holding simple HTML (bold, italics, links, line breaks). */
    public static Spanned htmlSpanned(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
