// Stand-in for BigImageViewer's FrescoImageLoader, which no registry serves here: it downloads each image over
// HTTP into the app's cache (one file per address) and hands the file to BigImageView, as the Fresco loader does.
package com.github.piasy.biv.loader.fresco;

import android.content.Context;
import android.net.Uri;

import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FrescoImageLoader implements ImageLoader {

    private final File cacheDir;
    private final Map<Integer, Thread> requests = new ConcurrentHashMap<>();

    private FrescoImageLoader(Context appContext) {
        cacheDir = new File(appContext.getCacheDir(), "big_image_viewer");
    }

    public static FrescoImageLoader with(Context appContext) {
        return new FrescoImageLoader(appContext);
    }

    @Override
    public void loadImage(int requestId, Uri uri, Callback callback) {
        File file = new File(cacheDir, Integer.toHexString(uri.toString().hashCode()));
        if (file.isFile()) {
            callback.onCacheHit(0, file);
            callback.onSuccess(file);
            return;
        }
        Thread download = new Thread(() -> {
            callback.onStart();
            try {
                fetch(uri, file, callback);
                callback.onCacheMiss(0, file);
                callback.onFinish();
                callback.onSuccess(file);
            } catch (IOException e) {
                callback.onFinish();
                callback.onFail(e);
            } finally {
                requests.remove(requestId);
            }
        });
        requests.put(requestId, download);
        download.start();
    }

    private static void fetch(Uri uri, File file, Callback callback) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
            }
            if (!file.getParentFile().isDirectory() && !file.getParentFile().mkdirs()) {
                throw new IOException("No cache for images");
            }
            File partial = new File(file.getPath() + ".part");
            long length = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new IOException("Cancelled");
                    }
                    out.write(buffer, 0, read);
                    total += read;
                    if (length > 0) {
                        callback.onProgress((int) (total * 100 / length));
                    }
                }
            }
            if (!partial.renameTo(file)) {
                throw new IOException("Could not cache " + uri);
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The body is empty, so nothing is fetched ahead, unlike BigImageViewer's Fresco loader, which
     * prefetches the image into Fresco's disk cache.
     */
    @Override
    public void prefetch(Uri uri) {
    }

    @Override
    public void cancel(int requestId) {
        Thread download = requests.remove(requestId);
        if (download != null) {
            download.interrupt();
        }
    }

    @Override
    public void cancelAll() {
        for (Integer requestId : requests.keySet()) {
            cancel(requestId);
        }
    }
}
