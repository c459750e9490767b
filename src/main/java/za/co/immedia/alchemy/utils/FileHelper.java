package za.co.immedia.alchemy.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Inject;

public class FileHelper {

    private static final int THUMBNAIL_QUALITY = 80;

    private final Context context;

    @Inject
    public FileHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The file system path behind a uri: the path of a file uri, or the file a media content uri points at.
     *
     * @return the path, or null when the uri has no readable file behind it (its content must then be copied)
     */
    public String getFilePath(Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = column >= 0 ? cursor.getString(column) : null;
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            FileLog.e(e);
        }
        return null;
    }

    /**
     * Writes a bitmap (an attachment thumbnail) as a JPEG to the cache.
     *
     * @return the file, or null when there is no bitmap or it cannot be written
     */
    public File saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "thumbnails");
        File file = new File(dir, "THUMB_" + System.currentTimeMillis() + ".jpg");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, THUMBNAIL_QUALITY, out);
            return file;
        } catch (IOException e) {
            FileLog.e(e);
            return null;
        }
    }
}
