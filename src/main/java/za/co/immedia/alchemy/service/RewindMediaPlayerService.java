/*
 * Keeps audio playback running as a bound and started Android service around the
 * RewindMediaPlayerJ singleton. Bound clients call startPlayback, pausePlayback, resumePlayback or
 * stopPlayback. Each of these drives the player, rebuilds the notification from the resulting
 * RewindPlaybackState and broadcasts the outcome. The notification's toggle button sends
 * ACTION_PAUSE or ACTION_RESUME back through onStartCommand, which acts only when the shared state
 * matches. While audio plays the service is in the foreground; when paused it leaves the
 * foreground but keeps the notification, and when stopped it removes it.
 */
package za.co.immedia.alchemy.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.ui.home.HomeActivity;

/**
 * The service that plays the live and rewind streams while the app is in the background; the playback bar
 * binds to it through {@link MediaPlayerServiceBinder}. It drives {@link RewindMediaPlayerJ}, shows the media
 * notification (whose play/pause button comes back here as {@code action_resume}/{@code action_pause}) and
 * broadcasts what playback did to the app's screens.
 */
public class RewindMediaPlayerService extends Service {

    /**
     * These broadcasts carry no extras, so receivers learn everything from the action alone.
     */
    public static final String ACTION_PLAYBACK_STARTED = "za.co.immedia.alchemy.service.MediaPlayerService.action.playback.started";
    public static final String ACTION_PLAYBACK_STOPPED = "za.co.immedia.alchemy.service.MediaPlayerService.action.playback.stopped";
    public static final String ACTION_PLAYBACK_ENDED = "za.co.immedia.alchemy.service.MediaPlayerService.action.playback.ended";
    /**
     * Used both as the notification's service actions and as the broadcasts that tell screens
     * about a pause or resume.
     */
    public static final String ACTION_PAUSE = "action_pause";
    public static final String ACTION_RESUME = "action_resume";

    private static final String CHANNEL_ID = "PLAYBACK_CHANNEL";
    /**
     * One ID serves both startForeground and notify, so each rebuild replaces the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 8280;

    private final IBinder binder = new MediaPlayerServiceBinder();

    /**
     * Set by startPlayback; until then buildNotification falls back to the shared instance.
     */
    private RewindPlaybackState rewindPlaybackState;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getInstance().getComponent().inject(this);
        // Creates the player early, and initExoPlayer() ignores any later call once it exists.
        RewindMediaPlayerJ.getInstance().initExoPlayer(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated as no action.
        String action = intent != null ? intent.getAction() : null;
        RewindPlaybackState.State streamState = RewindPlaybackState.getInstance().getStreamState();

        // Checked against the shared state, so a stale button does nothing, such as a pause tapped
        // after playback has already paused.
        if (ACTION_PAUSE.equals(action) && streamState == RewindPlaybackState.State.PLAYING) {
            pausePlayback(true);
        } else if (ACTION_RESUME.equals(action) && streamState == RewindPlaybackState.State.PAUSED) {
            resumePlayback();
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Takes the foreground notification away along with the service.
        stopForeground(true);
        super.onDestroy();
    }

    public void setRewindPlaybackState(RewindPlaybackState rewindPlaybackState) {
        this.rewindPlaybackState = rewindPlaybackState;
    }

    /**
     * Plays the stream the state describes from its start.
     */
    public void startPlayback(RewindPlaybackState rewindPlaybackState) {
        // Kept so that later notification rebuilds show this stream's titles.
        setRewindPlaybackState(rewindPlaybackState);

        RewindMediaPlayerJ player = RewindMediaPlayerJ.getInstance();
        player.initExoPlayer(this);
        player.play(rewindPlaybackState);

        buildNotification();
        // play() leaves the state untouched when it has nothing to play, so this broadcast follows
        // whatever state the call left.
        if (rewindPlaybackState.getStreamState() == RewindPlaybackState.State.PLAYING) {
            sendBroadcast(new Intent(ACTION_PLAYBACK_STARTED));
        }
    }

    /**
     * @param duplicate whether to tell the app's screens too ({@code action_pause} broadcast)
     */
    public void pausePlayback(boolean duplicate) {
        // pause() ignores a stream that is not PLAYING, but the notification is rebuilt anyway
        // from the resulting state.
        RewindMediaPlayerJ.getInstance().pause();
        buildNotification();
        if (duplicate) {
            sendBroadcast(new Intent(ACTION_PAUSE));
        }
    }

    public void resumePlayback() {
        RewindMediaPlayerJ.getInstance().resume();
        buildNotification();
        // Sent even when resume() returned early because nothing was paused or playing.
        sendBroadcast(new Intent(ACTION_RESUME));
    }

    /**
     * @param fromUser whether the user stopped playback; otherwise it came to its end (the stream ended or failed,
     *                 or the item went away), which is broadcast as ended
     */
    public void stopPlayback(boolean fromUser) {
        // After stop() the state is never PLAYING or PAUSED, so the rebuild below always takes the
        // removal path.
        RewindMediaPlayerJ.getInstance().stop();
        buildNotification();
        sendBroadcast(new Intent(fromUser ? ACTION_PLAYBACK_STOPPED : ACTION_PLAYBACK_ENDED));
    }

    /**
     * Shows the media notification for the current stream: in the foreground while it plays, with a resume
     * button while it is paused, and none once it has stopped.
     */
    public void buildNotification() {
        RewindPlaybackState state = rewindPlaybackState != null ? rewindPlaybackState : RewindPlaybackState.getInstance();
        RewindPlaybackState.State streamState = state.getStreamState();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A STOPPED state and a state never set (null) both take this path.
        if (streamState != RewindPlaybackState.State.PLAYING && streamState != RewindPlaybackState.State.PAUSED) {
            stopForeground(true);
            if (notificationManager != null) {
                notificationManager.cancel(NOTIFICATION_ID);
            }
            return;
        }

        // Channels exist only from Android O, and creating one that already exists with the same
        // ID is allowed, so this runs on every rebuild.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.playback_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }

        boolean playing = streamState == RewindPlaybackState.State.PLAYING;
        String title;
        String artist;
        // Only an advert shows its own titles; the live stream, podcasts and billboards show the
        // podcast titles.
        if (state.getStreamType() == RewindPlaybackState.StreamType.ADVERT) {
            title = state.getAdvertTitle();
            artist = state.getAdvertArtist();
        } else {
            title = state.getPodcastTitle();
            artist = state.getPodcastArtist();
        }

        // FLAG_IMMUTABLE is added from API 23 (M); below that no extra flag is set.
        int immutable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        Intent openApp = new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, openApp,
                PendingIntent.FLAG_UPDATE_CURRENT | immutable);
        // The button does the opposite of the current state, and onStartCommand receives its
        // action.
        Intent toggle = new Intent(this, RewindMediaPlayerService.class).setAction(playing ? ACTION_PAUSE : ACTION_RESUME);
        PendingIntent toggleIntent = PendingIntent.getService(this, 0, toggle,
                PendingIntent.FLAG_UPDATE_CURRENT | immutable);

        // The app name is used when the stream has no title, and the single action sits at index
        // 0, which MediaStyle shows in the compact view.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title)
                .setContentText(artist)
                .setContentIntent(contentIntent)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(playing ? R.drawable.ic_pause_icon : R.drawable.ic_play_icon,
                        getString(playing ? R.string.playback_pause : R.string.playback_play), toggleIntent)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0))
                .build();

        // While playing, the service stays in the foreground; when paused, stopForeground(false)
        // leaves the foreground but keeps the notification, and notify updates it with the play
        // button.
        if (playing) {
            startForeground(NOTIFICATION_ID, notification);
        } else {
            stopForeground(false);
            if (notificationManager != null) {
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        }
    }

    /**
     * Clients bound in the same process get the service object itself and call its methods
     * directly.
     */
    public class MediaPlayerServiceBinder extends Binder {
        public RewindMediaPlayerService getService() {
            return RewindMediaPlayerService.this;
        }
    }
}
