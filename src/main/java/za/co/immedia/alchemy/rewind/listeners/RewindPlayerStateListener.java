package za.co.immedia.alchemy.rewind.listeners;

import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;

/**
 * Hears what {@link za.co.immedia.alchemy.rewind.RewindMediaPlayerJ} does with the current stream: the playback bar,
 * the audio billboard and the mix lists that started a podcast.
 */
public interface RewindPlayerStateListener {

    void onStartPlayback();

    void onStopPlayback();

    void onPausePlayback();

    void onResumePlayback();

    void onPlaybackError();

    /**
     * The stream of the given type (e.g. a pre-roll advert) has played to its end.
     *
     * @return whether the listener started the next stream; if no listener does, playback stops
     */
    boolean checkForStreamData(RewindPlaybackState.StreamType streamType);
}
