/*
 * Static Android helpers. The largest, compressImage, reads an image three times through open:
 * once for its size, once to decode it subsampled and once for its EXIF orientation. It then
 * scales and rotates the bitmap in one Matrix pass and writes a JPEG to the cache. The rest cover
 * the keyboard, connectivity, audio focus and a media command broadcast, and each works on its
 * own.
 */
package za.co.immedia.alchemy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Utils {

    /** Longest side, in pixels, of an image prepared for upload. */
    private static final int MAX_IMAGE_SIZE = 1280;
    /**
     * JPEG quality from 0 to 100 for the written file.
     */
    private static final int JPEG_QUALITY = 80;

    private Utils() {
    }

    /**
     * Prepares an image for upload: decodes it from a content/file uri (or a plain path), scales it down to
     * at most {@value #MAX_IMAGE_SIZE} px on its longest side, turns it upright from its EXIF orientation and
     * writes it as a JPEG to the cache.
     *
     * @return the path of the JPEG, or null when the image cannot be read or written
     */
    public static String compressImage(String imageUri, Context context) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This first pass only reads the size: with inJustDecodeBounds set, decodeStream fills
            // outWidth and outHeight and allocates no pixels.
            try (InputStream in = open(imageUri, context)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // A size of zero or less means the data could not be decoded as an image.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sampleSize = 1;
            // The sample size is doubled while halving again would still leave the longest side at
            // 1280 or more. For 4000x3000, 4000/2 = 2000 gives 2 and 4000/4 = 1000 stops, so the
            // decode is about 2000x1500. Sides under 2560 keep 1.
            while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_IMAGE_SIZE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap;
            // A second stream is opened because the first has been read through and cannot be
            // rewound.
            try (InputStream in = open(imageUri, context)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int orientation;
            // A third stream is opened for the EXIF data; a missing tag reads as
            // ORIENTATION_NORMAL.
            try (InputStream in = open(imageUri, context)) {
                orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
            }

            Matrix matrix = new Matrix();
            // The scale finishes the job the sample size only did roughly: 1280/2000 = 0.64 turns
            // 2000x1500 into 1280x960. min(1, …) keeps small images from being enlarged.
            float scale = Math.min(1f, (float) MAX_IMAGE_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            matrix.postScale(scale, scale);
            // Only the three plain rotations turn the image; any other value keeps it as decoded.
            // The rotation is posted after the scale, so it turns the already scaled image.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            // The filter flag smooths the scaled pixels.
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            File dir = new File(context.getCacheDir(), "images");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            // The current millis make the file name, so each call writes a new file.
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            FileLog.e(e);
            return null;
        }
    }

    /**
     * A string without a scheme is treated as a plain file path. Anything else goes through the
     * ContentResolver, whose null stream is turned into an IOException.
     */
    private static InputStream open(String imageUri, Context context) throws IOException {
        Uri uri = Uri.parse(imageUri);
        if (uri.getScheme() == null) {
            return new FileInputStream(imageUri);
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + imageUri);
        }
        return in;
    }

    /**
     * Sends a media command broadcast to another music player (e.g. Samsung's
     * "com.sec.android.app.music.musicservicecommand" with "command" = "pause").
     */
    public static void forceMusicStop(Context context, String action, String extraName, String extraValue) {
        // With a null context nothing is sent.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.putExtra(extraName, extraValue);
        context.sendBroadcast(intent);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a window token; with nothing focused the decor view provides one.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only an active network that is connected counts; with no connectivity service the answer
        // is false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Asks for permanent audio focus on the music stream.
     *
     * @return true when it was granted
     */
    public static boolean requestAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener listener) {
        if (context == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // AUDIOFOCUS_GAIN asks for focus of unknown length. Only a GRANTED result counts as
        // success, and a null context or missing AudioManager gives false.
        return audioManager != null && audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Gives up the audio focus held for the listener.
     *
     * @return {@link AudioManager#AUDIOFOCUS_REQUEST_GRANTED} or {@link AudioManager#AUDIOFOCUS_REQUEST_FAILED}
     */
    public static int releaseAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener listener) {
        if (context == null) {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A null context or missing AudioManager reports AUDIOFOCUS_REQUEST_FAILED without calling
        // the system.
        return audioManager != null ? audioManager.abandonAudioFocus(listener) : AudioManager.AUDIOFOCUS_REQUEST_FAILED;
    }
}
