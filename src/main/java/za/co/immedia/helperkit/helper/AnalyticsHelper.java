package za.co.immedia.helperkit.helper;

import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Holds the app's {@link AnalyticsTracker} for screens that are not built by the app's Dagger
 * components (the smart billboards).
 */
public class AnalyticsHelper {

    private static AnalyticsTracker analyticsTracker;

    public static AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }

    public static void setAnalyticsTracker(AnalyticsTracker tracker) {
        analyticsTracker = tracker;
    }
}
