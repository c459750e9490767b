package za.co.immedia.alchemy.utils.ui;

import android.graphics.Typeface;

/**
 * The app's font weights, as system font families (see {@link TypefaceUtil}).
 */
public enum FontType {
    REGULAR("sans-serif", Typeface.NORMAL);

    final String family;
    final int style;

    FontType(String family, int style) {
        this.family = family;
        this.style = style;
    }
}
