package za.co.immedia.alchemy.utils;

import android.content.Context;
import android.provider.Settings;

public final class Device {

    private Device() {
    }

    /**
     * The device id sent to the backend (billboards, telemetry): Android's ANDROID_ID.
     */
    public static String getId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
