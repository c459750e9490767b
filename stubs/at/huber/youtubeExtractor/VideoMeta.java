// Stand-in for android-youtubeExtractor's VideoMeta, which no registry serves here.
package at.huber.youtubeExtractor;

public class VideoMeta {
}
