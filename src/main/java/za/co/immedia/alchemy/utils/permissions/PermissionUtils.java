package za.co.immedia.alchemy.utils.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import za.co.immedia.alchemy.R;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Tells the user that a permission they refused for good is needed and offers to open the app's
     * settings, where it can be granted.
     */
    public static void showDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_permission_required)
                .setMessage(R.string.message_permission_required)
                .setPositiveButton(R.string.action_settings, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                })
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }
}
