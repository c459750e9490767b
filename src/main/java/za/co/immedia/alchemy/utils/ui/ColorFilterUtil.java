package za.co.immedia.alchemy.utils.ui;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

public final class ColorFilterUtil {

    private ColorFilterUtil() {
    }

    /** Tints a drawable (its own mutated copy of the shared state) with a colour. */
    public static void setColorFilter(Drawable drawable, int color) {
        if (drawable == null) {
            return;
        }
        drawable.mutate().setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP));
    }
}
