// Stand-in for android-youtubeExtractor's YtFile, which no registry serves here.
package at.huber.youtubeExtractor;

public class YtFile {
    private final String url;

    public YtFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
