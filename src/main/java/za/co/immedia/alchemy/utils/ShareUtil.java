/*
 * Builds an ACTION_SEND chooser for a single file. getInstance gives a fresh object,
 * setChooserTitle is optional and chains, and share starts the chooser.
 */
package za.co.immedia.alchemy.utils;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

/**
 * Shares a local file with another app through the system chooser.
 */
public class ShareUtil {

    private String chooserTitle;

    private ShareUtil() {
    }

    /** A new share request. */
    public static ShareUtil getInstance() {
        return new ShareUtil();
    }

    public ShareUtil setChooserTitle(String chooserTitle) {
        this.chooserTitle = chooserTitle;
        return this;
    }

    public void share(Activity activity, File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(mimeType)
                .putExtra(Intent.EXTRA_STREAM, FileUtils.getUriForFile(activity, file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
