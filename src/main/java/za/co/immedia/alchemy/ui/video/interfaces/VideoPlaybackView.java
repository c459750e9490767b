package za.co.immedia.alchemy.ui.video.interfaces;

public interface VideoPlaybackView {
}
