/*
 * Saves images from URLs to device storage in the background and reports start, progress and the
 * outcome to a Listener. saveImage cancels any save still running for the same URL, records the
 * new SaveTask in TASKS and runs it on AsyncTask's thread pool, so saves of different URLs run
 * side by side. Each task clears its own map entry when it ends, and a finished file is added to
 * the media store through MediaHelper.
 */
package za.co.immedia.alchemy.utils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import za.co.immedia.alchemy.R;

/**
 * Downloads chat/content images into the device's pictures (the app's folder) so they show in the gallery.
 * One download runs per URL; the listener is called on the main thread.
 */
public final class ChatAttachmentSaver {

    public interface Listener {
        void onPreExecuteSave();

        void onSaveProgressUpdate(int progress);

        void onSaved(File file);

        void onSaveFailed(Throwable throwable);
    }

    /**
     * An entry is removed by cancel, or by its own task when that task ends, but only while the
     * entry is still that task.
     */
    private static final Map<String, SaveTask> TASKS = new HashMap<>();

    private ChatAttachmentSaver() {
    }

    /**
     * AsyncTask must be started on the main thread, so this must be called there too.
     */
    public static void saveImage(Context context, String url, Listener listener) {
        cancel(url);
        SaveTask task = new SaveTask(context.getApplicationContext(), url, listener);
        TASKS.put(url, task);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Stops the download of a URL; its listener gets no further calls. */
    public static void cancel(String url) {
        SaveTask task = TASKS.remove(url);
        if (task != null) {
            task.cancel(true);
        }
    }

    private static class SaveTask extends AsyncTask<Void, Integer, File> {
        private final Context context;
        private final String url;
        private final Listener listener;
        private Throwable error;

        SaveTask(Context context, String url, Listener listener) {
            this.context = context;
            this.url = url;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            listener.onPreExecuteSave();
        }

        @Override
        protected File doInBackground(Void... voids) {
            try {
                // Before Android 10 the file goes into a folder named after the app inside the
                // public Pictures directory. From Android 10 it goes into the app's own external
                // Pictures directory, which is null when storage is unavailable.
                File dir = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        context.getString(R.string.app_name))
                        : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
                    throw new IOException("No storage for pictures");
                }
                // The name is the current millis, an underscore and the URL's last path segment,
                // so ".../a/photo.png" becomes "<millis>_photo.png". A segment without a dot, or
                // no segment at all, becomes "image.jpg".
                String name = Uri.parse(url).getLastPathSegment();
                if (name == null || !name.contains(".")) {
                    name = "image.jpg";
                }
                File file = new File(dir, System.currentTimeMillis() + "_" + name);
                // Progress goes through publishProgress, so onProgressUpdate relays it on the main
                // thread.
                FileUtils.download(url, file, this::publishProgress);
                // A cancelled task still returns its file but skips the media store, and
                // onCancelled runs instead of onPostExecute, so the listener hears nothing.
                if (!isCancelled()) {
                    new MediaHelper(context).getContentProviderUri(file.getAbsolutePath(), MediaHelper.TYPE_IMAGE);
                }
                return file;
            } catch (IOException | RuntimeException e) {
                error = e;
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            listener.onSaveProgressUpdate(values[0]);
        }

        @Override
        protected void onPostExecute(File file) {
            // The identity check stops a finished task from removing a newer task that was started
            // for the same URL.
            if (TASKS.get(url) == this) {
                TASKS.remove(url);
            }
            if (file != null) {
                listener.onSaved(file);
            } else {
                listener.onSaveFailed(error);
            }
        }

        @Override
        protected void onCancelled(File file) {
            if (TASKS.get(url) == this) {
                TASKS.remove(url);
            }
        }
    }
}
