package za.co.immedia.alchemy.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import za.co.immedia.alchemy.R;

public final class FileUtils {

    /** Receives the percentage (0-100) of a download. */
    public interface ProgressListener {
        void onProgress(int percent);
    }

    private FileUtils() {
    }

    /**
     * Opens a local file in another app chosen by the user, by the MIME type of its extension.
     */
    public static void openWith(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(getUriForFile(activity, file), getMimeType(file.getName(), "*/*"))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.toast_unable_to_open_content, Toast.LENGTH_SHORT).show();
        }
    }

    /** A content uri other apps may be granted for a local file (the app's FileProvider). */
    static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** The MIME type of a file name's extension, or the fallback. */
    static String getMimeType(String fileName, String fallback) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.encode(fileName));
        String mimeType = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        return mimeType != null ? mimeType : fallback;
    }

    /** The file name extension for a MIME type, else the one of the URL's path, else "". */
    public static String getExtension(String mimeType, String url) {
        String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(url);
        }
        return extension == null ? "" : extension;
    }

    /** Downloads a URL into a file, reporting progress when the size is known. */
    public static void download(String url, File target, ProgressListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long length = connection.getContentLength();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new IOException("Download cancelled");
                    }
                    out.write(buffer, 0, read);
                    total += read;
                    if (listener != null && length > 0) {
                        int percent = (int) (total * 100 / length);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.onProgress(percent);
                        }
                    }
                }
            } catch (IOException e) {
                target.delete();
                throw e;
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Copies a stream into another and closes both. */
    static void copy(InputStream in, OutputStream out) throws IOException {
        try (InputStream input = in; OutputStream output = out) {
            if (input == null || output == null) {
                throw new IOException("Stream not available");
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }
}
