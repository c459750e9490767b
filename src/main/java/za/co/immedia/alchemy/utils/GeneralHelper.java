package za.co.immedia.alchemy.utils;

import android.app.Activity;

/**
 * Checks shared by the screens, provided through the app component.
 */
public class GeneralHelper {

    public GeneralHelper() {
    }

    /** Whether the activity can still show UI (not finishing or destroyed). */
    public boolean isActivityRunning(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
