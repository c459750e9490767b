/*
 * Wraps one lazily created ExoPlayer in a process-wide singleton and drives it from the shared
 * RewindPlaybackState. play() picks the URL by stream type, resets positions and marks the state
 * PLAYING, and pause(), resume() and stop() move the state between PLAYING, PAUSED and STOPPED.
 * Until initExoPlayer() has run, play() reports an error, pause() and resume() return, and stop()
 * only resets positions and state. Each transition is announced to a fresh snapshot of the
 * listeners, playback listener first. ExoPlayer's callbacks feed back in: readiness fills in the
 * duration, the end of a playing stream lets a listener chain the next one, and an error stops
 * playback.
 */
package za.co.immedia.alchemy.rewind;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;

/**
 * The app's one audio player (ExoPlayer): live streams, podcasts with their pre-roll adverts and audio billboards.
 * It keeps {@link RewindPlaybackState} in step with what it was told to do and tells its listeners: the playback
 * listener (the playback bar or an audio billboard) and the podcast listeners (screens that started a podcast).
 */
public class RewindMediaPlayerJ {

    /**
     * Created on the first getInstance() call and never cleared, so it lives as long as the
     * process.
     */
    private static RewindMediaPlayerJ instance;

    /**
     * Stays null until initExoPlayer() runs with a non-null context.
     */
    private SimpleExoPlayer exoPlayer;
    private RewindPlayerStateListener playerStateListenerPlayback;
    /**
     * Copy-on-write, so a listener can register or unregister from inside a callback without
     * disturbing iteration, and addIfAbsent keeps each listener only once.
     */
    private final CopyOnWriteArrayList<RewindPlayerStateListener> podcastPlayerStateListeners =
            new CopyOnWriteArrayList<>();

    private final Player.Listener exoPlayerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            RewindPlaybackState rewindPlaybackState = RewindPlaybackState.getInstance();
            // The duration is known only once the media is ready; a stream without a fixed length
            // reports C.TIME_UNSET, which is stored as 0.
            if (playbackState == Player.STATE_READY) {
                long duration = exoPlayer.getDuration();
                rewindPlaybackState.setDuration(duration == C.TIME_UNSET ? 0 : duration);
            } else if (playbackState == Player.STATE_ENDED
                    && rewindPlaybackState.getStreamState() == RewindPlaybackState.State.PLAYING) {
                // An end counts only while the state is still PLAYING; after pause() or stop() the
                // state is PAUSED or STOPPED and the end is ignored.
                onStreamEnded(rewindPlaybackState.getStreamType());
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Timber.e(error, "Playback failed");
            // Listeners hear the error first. stop() then clears the player and, if the state was
            // PLAYING or PAUSED, also sends them onStopPlayback.
            for (RewindPlayerStateListener listener : listeners()) {
                listener.onPlaybackError();
            }
            stop();
        }
    };

    private RewindMediaPlayerJ() {
    }

    public static synchronized RewindMediaPlayerJ getInstance() {
        if (instance == null) {
            instance = new RewindMediaPlayerJ();
        }
        return instance;
    }

    /**
     * Creates the player on the calling (main) thread, once.
     */
    public void initExoPlayer(Context context) {
        // Later calls return here, so the service's onCreate and startPlayback can both call this.
        if (exoPlayer != null || context == null) {
            return;
        }
        // Uses the application context so the player does not keep the service or activity that
        // created it.
        exoPlayer = new SimpleExoPlayer.Builder(context.getApplicationContext()).build();
        // The playback bar asks for audio focus itself
        exoPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .build(), false);
        exoPlayer.addListener(exoPlayerListener);
    }

    public SimpleExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    /**
     * Plays the stream the state describes (by its stream type) from the start.
     */
    public void play(RewindPlaybackState rewindPlaybackState) {
        String url = getStreamUrl(rewindPlaybackState);
        // A missing player, an unset stream type or an empty URL all end here: listeners get
        // onPlaybackError and the state is left as it was.
        if (exoPlayer == null || TextUtils.isEmpty(url)) {
            Timber.w("Nothing to play: %s", rewindPlaybackState.getStreamType());
            for (RewindPlayerStateListener listener : listeners()) {
                listener.onPlaybackError();
            }
            return;
        }

        // Each playback is one media session for the analytics
        if (rewindPlaybackState.getStreamType() == RewindPlaybackState.StreamType.ADVERT) {
            rewindPlaybackState.setUniqueAdID(UUID.randomUUID().toString());
        } else {
            // Every type other than ADVERT, including the live stream and a billboard, gets a
            // fresh podcast ID.
            rewindPlaybackState.setUniquePodcastID(UUID.randomUUID().toString());
        }
        // Positions and duration restart at 0, and the duration is filled in again when ExoPlayer
        // reports STATE_READY.
        rewindPlaybackState.setContentPosition(0);
        rewindPlaybackState.setPlaybackPosition(0);
        rewindPlaybackState.setDuration(0);

        // setMediaItem replaces whatever was loaded, so calling play() during another stream
        // switches straight to the new one.
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        exoPlayer.prepare();
        exoPlayer.play();
        // Marked PLAYING as soon as playback is requested, before any audio has buffered, and
        // isPlaying() reads only this flag.
        rewindPlaybackState.setStreamState(RewindPlaybackState.State.PLAYING);

        for (RewindPlayerStateListener listener : listeners()) {
            listener.onStartPlayback();
        }
    }

    public void pause() {
        RewindPlaybackState rewindPlaybackState = RewindPlaybackState.getInstance();
        // Only a PLAYING stream pauses; a second pause() or one after stop() returns without
        // telling the listeners.
        if (exoPlayer == null || rewindPlaybackState.getStreamState() != RewindPlaybackState.State.PLAYING) {
            return;
        }
        exoPlayer.pause();
        // Both positions record where playback halted, so resume() seeks back there: a stream
        // paused at 65,000 ms resumes from 65,000 ms.
        rewindPlaybackState.setPlaybackPosition(exoPlayer.getCurrentPosition());
        rewindPlaybackState.setContentPosition(exoPlayer.getCurrentPosition());
        rewindPlaybackState.setStreamState(RewindPlaybackState.State.PAUSED);

        for (RewindPlayerStateListener listener : listeners()) {
            listener.onPausePlayback();
        }
    }

    /**
     * Plays on from the state's content position (a paused stream, or a podcast the user scrubbed).
     */
    public void resume() {
        RewindPlaybackState rewindPlaybackState = RewindPlaybackState.getInstance();
        RewindPlaybackState.State streamState = rewindPlaybackState.getStreamState();
        // PLAYING is accepted too, so a scrubbed content position is applied to a stream that is
        // still playing, but then no onResumePlayback is sent.
        if (exoPlayer == null || (streamState != RewindPlaybackState.State.PAUSED
                && streamState != RewindPlaybackState.State.PLAYING)) {
            return;
        }
        // The live stream has no position to return to, so it is not seeked.
        if (rewindPlaybackState.getStreamType() != RewindPlaybackState.StreamType.LIVESTREAM) {
            exoPlayer.seekTo(rewindPlaybackState.getContentPosition());
        }
        // If the player has gone idle, prepare() loads the current media item again before play().
        if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            exoPlayer.prepare();
        }
        exoPlayer.play();
        rewindPlaybackState.setStreamState(RewindPlaybackState.State.PLAYING);

        if (streamState == RewindPlaybackState.State.PAUSED) {
            for (RewindPlayerStateListener listener : listeners()) {
                listener.onResumePlayback();
            }
        }
    }

    public void stop() {
        RewindPlaybackState rewindPlaybackState = RewindPlaybackState.getInstance();
        RewindPlaybackState.State streamState = rewindPlaybackState.getStreamState();
        // The player is stopped and emptied even when the state is already STOPPED, so stop() can
        // be called at any time.
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.clearMediaItems();
        }
        // Positions are reset in every case, while the duration keeps its last value until the
        // next play().
        rewindPlaybackState.setContentPosition(0);
        rewindPlaybackState.setPlaybackPosition(0);

        // Listeners hear onStopPlayback only on a real transition; stopping a player that is
        // already stopped or never started stays silent.
        if (streamState == RewindPlaybackState.State.PLAYING || streamState == RewindPlaybackState.State.PAUSED) {
            rewindPlaybackState.setStreamState(RewindPlaybackState.State.STOPPED);
            for (RewindPlayerStateListener listener : listeners()) {
                listener.onStopPlayback();
            }
        }
    }

    /** @return whether the player was told to play and has not been paused or stopped since */
    public boolean isPlaying() {
        // Reads the shared state rather than ExoPlayer, so this stays true while the stream
        // buffers.
        return RewindPlaybackState.getInstance().getStreamState() == RewindPlaybackState.State.PLAYING;
    }

    /**
     * Sets the listener of the screen that owns the player's controls (null to clear it).
     */
    public void setPlayerStateListenerPlayback(RewindPlayerStateListener listener) {
        // Replaces any earlier playback listener, since only one is kept.
        playerStateListenerPlayback = listener;
    }

    public void addPodcastPlayerStateListener(RewindPlayerStateListener listener) {
        podcastPlayerStateListeners.addIfAbsent(listener);
    }

    public void removePodcastPlayerStateListener(RewindPlayerStateListener listener) {
        podcastPlayerStateListeners.remove(listener);
    }

    /**
     * A stream played to its end: the first listener with a next stream (the programme after its advert) starts
     * it, otherwise playback stops.
     */
    private void onStreamEnded(RewindPlaybackState.StreamType streamType) {
        // The first listener that returns true wins and the rest are not asked; when an advert
        // ends, a listener that loads the programme after it means stop() is skipped.
        for (RewindPlayerStateListener listener : listeners()) {
            if (listener.checkForStreamData(streamType)) {
                return;
            }
        }
        stop();
    }

    private Set<RewindPlayerStateListener> listeners() {
        // A new LinkedHashSet is built for each notification, so callbacks iterate a snapshot, the
        // playback listener comes first, and a listener registered both ways is called once.
        Set<RewindPlayerStateListener> listeners = new LinkedHashSet<>();
        if (playerStateListenerPlayback != null) {
            listeners.add(playerStateListenerPlayback);
        }
        listeners.addAll(podcastPlayerStateListeners);
        return listeners;
    }

    private static String getStreamUrl(RewindPlaybackState rewindPlaybackState) {
        RewindPlaybackState.StreamType streamType = rewindPlaybackState.getStreamType();
        // With no stream type the result is null, which play() treats as nothing to play.
        if (streamType == null) {
            return null;
        }
        switch (streamType) {
            case ADVERT:
                return rewindPlaybackState.getAdvertUrl();
            case PODCAST:
                return rewindPlaybackState.getPodcastUrl();
            case BILLBOARD:
                return rewindPlaybackState.getBillboardUrl();
            // LIVESTREAM is the only remaining type and uses the live-stream URL.
            default:
                return rewindPlaybackState.getLiveStreamURL();
        }
    }
}
