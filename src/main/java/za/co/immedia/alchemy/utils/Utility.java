package za.co.immedia.alchemy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.UUID;

import za.co.immedia.alchemy.R;

public class Utility {

    private static final String PREFERENCES = "za.co.immedia.alchemy.utility";
    private static final String KEY_UUID = "uuid";

    /**
     * The drawable bundled in the app under the given name (a chat group's bundled image), or the chat group
     * placeholder when there is none.
     */
    public static Drawable getGroupImageDrawable(Context context, String bundledImageName) {
        int resId = context.getResources().getIdentifier(bundledImageName, "drawable", context.getPackageName());
        return ContextCompat.getDrawable(context, resId != 0 ? resId : R.drawable.bg_chat_group_placeholder);
    }

    /**
     * A random id made on first use and kept for this installation (sent as the stream's device id).
     */
    public static synchronized String getUuid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String uuid = preferences.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
