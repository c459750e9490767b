/*
 * Status bar helper for activity windows.
 */
package za.co.immedia.alchemy.utils;

import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Paints the window's status bar in a solid colour. */
    public static void setStatusBarColor(Window window, int color) {
        // The colour only shows when the translucent flag is cleared and the window draws the
        // system bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
