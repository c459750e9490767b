package za.co.immedia.alchemy.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import za.co.immedia.alchemy.R;

/**
 * Shows the app's simple message dialogs, provided through the app component.
 */
public class DialogHelper {

    private final GeneralHelper generalHelper;

    public DialogHelper(GeneralHelper generalHelper) {
        this.generalHelper = generalHelper;
    }

    /** Shows a title and message with an OK button, unless the activity is going away. */
    public void showMessage(Activity activity, String title, CharSequence message) {
        if (!generalHelper.isActivityRunning(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
