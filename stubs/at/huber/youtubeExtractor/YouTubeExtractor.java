// Stand-in for android-youtubeExtractor's YouTubeExtractor, which no registry serves here. YouTube can't be
// reached from this host, so extraction finds no streams and says so to the caller.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.util.SparseArray;

public abstract class YouTubeExtractor {
    protected YouTubeExtractor(Context context) {
    }

    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        onExtractionComplete(null, null);
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
}
