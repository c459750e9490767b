/*
 * Contract for loading the live stream into the playback view.
 */
package za.co.immedia.alchemy.ui.playback.interfaces;

public interface PlaybackPresenter {
    void fetchLiveStream();
}
