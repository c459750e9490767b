package za.co.immedia.alchemy.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import za.co.immedia.alchemy.R;

/**
 * Turns chat media (attachment URLs, shared content uris) into local files and publishes local files to the
 * device's media store so other apps can be given them.
 */
public class MediaHelper {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_IMAGE = 3;

    private final Context context;
    private final FileHelper fileHelper;

    @Inject
    public MediaHelper(Context context) {
        this.context = context.getApplicationContext();
        this.fileHelper = new FileHelper(this.context);
    }

    /**
     * An image as a local uri: a web URL is downloaded to a file first; content, file uris and paths are kept.
     *
     * @return the uri, or null when the download failed
     */
    public Uri uriFromUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return Uri.fromFile(new File(url));
        }
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return uri;
        }
        return uriFromMediaUrl(url, TYPE_IMAGE);
    }

    /**
     * Downloads a media URL of the given type ({@link #TYPE_VIDEO}, {@link #TYPE_AUDIO}, {@link #TYPE_IMAGE}) to a
     * local file.
     *
     * @return the file's uri, or null when the download failed
     */
    public Uri uriFromMediaUrl(String url, int type) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension == null || extension.isEmpty()) {
            extension = type == TYPE_VIDEO ? "mp4" : type == TYPE_AUDIO ? "aac" : "jpg";
        }
        File file = new File(downloadDir(), prefix(type) + System.currentTimeMillis() + "." + extension);
        try {
            FileUtils.download(url, file, null);
            return Uri.fromFile(file);
        } catch (IOException e) {
            FileLog.e(e);
            return null;
        }
    }

    /**
     * Adds a local media file of the given type to the media store (a copy in the shared Movies, Music or Pictures
     * folder from Android 10) and returns its content uri, which other apps can read.
     *
     * @return the content uri, or null when the file could not be added
     */
    public Uri getContentProviderUri(String path, int type) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        File file = new File(path);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, FileUtils.getMimeType(file.getName(), defaultMimeType(type)));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            return resolver.insert(collection(type), values);
        }

        values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                sharedDirectory(type) + File.separator + context.getString(R.string.app_name));
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        Uri uri = resolver.insert(collection(type), values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            FileUtils.copy(in, resolver.openOutputStream(uri));
        } catch (IOException e) {
            FileLog.e(e);
            resolver.delete(uri, null, null);
            return null;
        }
        values.clear();
        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        resolver.update(uri, values, null, null);
        return uri;
    }

    /** The path of a shared video, copied to the cache when the uri has no readable file; null on failure. */
    public String videoPathFromUri(Uri uri) {
        return pathFromUri(uri, TYPE_VIDEO);
    }

    /** The path of a shared audio clip, copied to the cache when the uri has no readable file; null on failure. */
    public String audioPathFromUri(Uri uri) {
        return pathFromUri(uri, TYPE_AUDIO);
    }

    private String pathFromUri(Uri uri, int type) {
        String path = fileHelper.getFilePath(uri);
        if (path != null) {
            return path;
        }
        String mimeType = context.getContentResolver().getType(uri);
        String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension == null) {
            extension = type == TYPE_VIDEO ? "mp4" : "aac";
        }
        File file = new File(downloadDir(), prefix(type) + System.currentTimeMillis() + "." + extension);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            FileUtils.copy(in, new FileOutputStream(file));
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            FileLog.e(e);
            return null;
        }
    }

    private File downloadDir() {
        File base = context.getExternalCacheDir();
        File dir = new File(base != null ? base : context.getCacheDir(), "media");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String prefix(int type) {
        return type == TYPE_VIDEO ? "VID_" : type == TYPE_AUDIO ? "AUD_" : "IMG_";
    }

    private static String defaultMimeType(int type) {
        return type == TYPE_VIDEO ? "video/mp4" : type == TYPE_AUDIO ? "audio/aac" : "image/jpeg";
    }

    private static Uri collection(int type) {
        if (type == TYPE_VIDEO) {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        if (type == TYPE_AUDIO) {
            return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    private static String sharedDirectory(int type) {
        if (type == TYPE_VIDEO) {
            return Environment.DIRECTORY_MOVIES;
        }
        if (type == TYPE_AUDIO) {
            return Environment.DIRECTORY_MUSIC;
        }
        return Environment.DIRECTORY_PICTURES;
    }
}
