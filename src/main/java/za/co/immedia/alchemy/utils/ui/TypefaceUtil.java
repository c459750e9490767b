/*
 * Builds one Typeface per FontType on first request from its family and style, then reuses it.
 */
package za.co.immedia.alchemy.utils.ui;

import android.graphics.Typeface;

import java.util.EnumMap;
import java.util.Map;

public final class TypefaceUtil {

    private static final Map<FontType, Typeface> CACHE = new EnumMap<>(FontType.class);

    private TypefaceUtil() {
    }

    /**
     * Synchronized so that threads never read and fill the EnumMap at the same time.
     */
    public static synchronized Typeface getTypeface(FontType fontType) {
        Typeface typeface = CACHE.get(fontType);
        if (typeface == null) {
            typeface = Typeface.create(fontType.family, fontType.style);
            CACHE.put(fontType, typeface);
        }
        return typeface;
    }
}
