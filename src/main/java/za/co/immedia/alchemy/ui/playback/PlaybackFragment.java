/*
 * Shows and controls audio playback for live streams, adverts and podcasts in a bottom sheet, with
 * a play/stop button, a scrubber and a multi-stream picker. Stream groups arrive from the
 * presenter through setMultiStreamResponses and from web-socket broadcasts. getValidStream narrows
 * them to the saved group, and setMultiStreamMetaData writes the chosen entry into the shared
 * RewindPlaybackState singleton. setPlaybackLiveStreamInformation then shows that state, and the
 * bound RewindMediaPlayerService plays it. Broadcast receivers and player-state callbacks keep the
 * button animation, the isPlaying flag, a 30-second heartbeat timer and analytics events in step
 * with the player. onCreate must run first: it injects the presenter, registers the receivers,
 * binds the service and requests audio focus, and onDestroyView undoes each of these.
 */
package za.co.immedia.alchemy.ui.playback;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.appcenter.utils.AppNameHelper;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.MultiStreamAdapter;
import za.co.immedia.alchemy.databinding.FragmentPlaybackBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.PlaybackModule;
import za.co.immedia.alchemy.di.interfaces.DaggerPlaybackComponent;
import za.co.immedia.alchemy.models.podcasts.model.PodcastMetaData;
import za.co.immedia.alchemy.models.podcasts.model.PodcastStreamItem;
import za.co.immedia.alchemy.models.websocket.livestreamresponse.LiveStreamResponse;
import za.co.immedia.alchemy.models.websocket.livestreamresponse.MultiStreamResponse;
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ;
import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.alchemy.utils.Utility;
import za.co.immedia.alchemy.utils.Utils;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.ui.FontType;
import za.co.immedia.alchemy.utils.ui.TypefaceUtil;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.utils.NetworkUtils;
import za.co.immedia.helperkit.utils.Settings;

public class PlaybackFragment extends BaseFragment implements PlaybackView, RewindPlayerStateListener {

    public static final String TAG = "PlaybackFragment";
    /**
     * Set only by startPlayback; when true, the play button skips its online check and onResume
     * always shows the stopped state.
     */
    private boolean isLocalMedia;
    /**
     * Set by startPlayback; decides whether the animation helpers show or hide the scrubber row
     * and whether live start/stop analytics events are sent.
     */
    private boolean isLiveStream;
    private FragmentPlaybackBinding binding;
    /**
     * Stays null until initialiseBottomSheet runs; the first-boot expansion in
     * setMultiStreamResponses checks for that.
     */
    private BottomSheetBehavior<?> bottomSheetBehavior;
    // Bound media player service
    private RewindMediaPlayerService rewindMediaPlayerService;
    @Inject
    PlaybackPresenter playbackPresenter;
    /**
     * Supplies a fresh CompositeSubscription to getCompositeSubscription whenever the held one is
     * missing or unsubscribed.
     */
    @Inject
    Provider<CompositeSubscription> compositeSubscriptionProvider;

    /**
     * Heartbeat timer created by sendHeartbeat and cancelled when the stop, end or pause
     * broadcasts arrive.
     */
    private Timer timer;
    private String podcastId;
    /**
     * Non-null only while the web socket is reported disconnected; while it is set,
     * fetchLiveStreamRunnable keeps rescheduling itself.
     */
    private Handler handler;
    /**
     * The stream group currently being played; trackMediaEvent and checkForStreamData read its
     * entries by index.
     */
    private List<LiveStreamResponse> liveStreamResponses;
    /**
     * All stream groups from the last presenter or web-socket update; index 0 is the default group
     * used when no saved id matches.
     */
    private List<MultiStreamResponse> multiStreamResponses;
    /**
     * Looked up in initialiseScrubber, so it stays null until the first playback starts; most
     * users check for null, and the paused-podcast branch of setPlaybackLiveStreamInformation
     * relies on its try block instead.
     */
    private DefaultTimeBar defaultTimeBar;

    private AudioManager audioManager;
    /**
     * Audio-focus bookkeeping: isLossTransient records a temporary loss that stopped playback, and
     * isVolumeLow makes a later gain raise the music volume three steps.
     */
    private boolean isLossTransient = false;
    /**
     * Mirrors the button state: startPlayback and startPlayingAnimation set it true, and
     * stopPlayingAnimation sets it false; pause and stop return early while it is false.
     */
    private boolean isPlaying = false;
    private boolean isVolumeLow = false;
    /**
     * False means a focus loss interrupted an active stream, so the next AUDIOFOCUS_GAIN hands the
     * shared state back to the service.
     */
    private boolean wasStopped = true;
    /**
     * Becomes true once any stream text has been shown; until then, every connectivity broadcast
     * received while online triggers a fresh fetch.
     */
    private boolean liveStreamInfoSetup = false;
    /**
     * Holds the start_time key in milliseconds that getElapsedSeconds reads; 0 means no listening
     * interval is being timed.
     */
    private Settings settings;
    private SettingsHelper settingsHelper;
    private CompositeSubscription compositeSubscription;

    /**
     * Takes no arguments; all setup happens in the lifecycle methods.
     */
    public static PlaybackFragment newInstance() {
        return new PlaybackFragment();
    }

    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private final ServiceConnection mediaPlayerServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Cast the binder and keep the service instance
            RewindMediaPlayerService.MediaPlayerServiceBinder binder = (RewindMediaPlayerService.MediaPlayerServiceBinder) service;
            // Until this runs, the service field is null; startPlayback, resumePodcastPlayback and
            // the scrubber listener call the service without a check, so they rely on binding
            // having completed.
            rewindMediaPlayerService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // The platform calls this when the connection to the service is lost; later calls that
            // check the field for null then do nothing.
            rewindMediaPlayerService = null;
        }
    };

    /**
     * Periodically fetches the live stream while the web socket is disconnected.
     */
    private final Runnable fetchLiveStreamRunnable = new Runnable() {
        @Override
        public void run() {
            // The fetch runs first, then the next run is posted 60000 ms later on whatever handler
            // the field holds; once a reconnect sets the field to null, the cycle ends after the
            // run in progress.
            if (playbackPresenter != null) {
                playbackPresenter.fetchLiveStream();

                if (handler != null) {
                    handler.postDelayed(this, 60000);
                }
            }
        }
    };

    private final BroadcastReceiver webSocketConnectionStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // The action and extra keys must match the strings the web socket service broadcasts
            // with, or the receiver ignores the intent.
            if ("com.magic828.magic828.service.WebSocketService.action.CONNECTION_STATUS".equals(intent.getAction())) {
                boolean connectionStatus = intent
                        .getBooleanExtra("com.magic828.magic828.service.WebSocketService.extra.CONNECTION_STATUS", false);

                // Connected: dropping the handler ends the polling loop. Disconnected: a handler
                // is created only if none exists, so repeated disconnect broadcasts while one
                // exists do not start a second loop, and the first poll runs after 250 ms.
                if (connectionStatus) {
                    handler = null;
                } else {
                    if (handler == null) {
                        handler = new Handler();
                        handler.postDelayed(fetchLiveStreamRunnable, 250);
                    }
                }
            }
        }
    };

    /**
     * Fetches the live stream when connectivity returns and no stream information is shown yet.
     */
    private final BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (android.net.ConnectivityManager.CONNECTIVITY_ACTION.equals
                    (intent.getAction())) {
                // Once stream text has been shown, later connectivity changes do not fetch again.
                if (!liveStreamInfoSetup) {
                    if (NetworkUtils.isOnline(getApplicationContext())) {
                        playbackPresenter.fetchLiveStream();
                    }
                }
            }
        }
    };

    /**
     * Receives live stream updates from the web socket.
     */
    private final BroadcastReceiver webSocketLiveStreamReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if ("com.magic828.magic828.service.WebSocketService.action.LIVE_STREAM_RECEIVED".equals(intent.getAction())) {
                String jsonLiveStreamResponse = intent
                        .getStringExtra("com.magic828.magic828.service.WebSocketService.extra.LIVE_STREAM_RESPONSE");

                // A missing or empty payload leaves the current stream lists untouched.
                if (TextUtils.isEmpty(jsonLiveStreamResponse)) {
                    return;
                }

                // The anonymous TypeToken subclass carries the generic element type, which Gson
                // needs to build MultiStreamResponse objects instead of raw maps.
                Type listType = new TypeToken<List<MultiStreamResponse>>() {
                }.getType();
                multiStreamResponses = gson.fromJson(jsonLiveStreamResponse, listType);

                // Only a payload with two or more groups rebuilds the picker through
                // setMultiStreamResponses; a single group still replaces the field used below.
                if (multiStreamResponses.size() > 1) {
                    setMultiStreamResponses(multiStreamResponses);
                }

                // During podcast playback the update is stored but not displayed, so the podcast
                // title stays; otherwise the saved group, or group 0, has its first entry written
                // into the shared state and shown.
                if (RewindPlaybackState.getInstance().getStreamType() != RewindPlaybackState.StreamType.PODCAST) {

                    List<LiveStreamResponse> validMultiStreamResponses = getValidStream(settingsHelper.getSavedStreamId());
                    setPlaybackLiveStreamInformation(setMultiStreamMetaData(validMultiStreamResponses, true, 0));
                }
            }
        }
    };

    private final AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        // Both transient losses stop an active stream and mark it for restart on
                        // the next gain; only the ducking case also fetches the AudioManager that
                        // the gain branch uses for volume changes.
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            Timber.i("AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");

                            if (audioManager == null && getContext() != null) {
                                audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                            }

                            if (RewindPlaybackState.getInstance().getStreamState() != null &&
                                    RewindPlaybackState.getInstance().getStreamState() == RewindPlaybackState.State.PLAYING) {
                                stopPlayback();
                                wasStopped = false;
                                isLossTransient = true;
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            Timber.i("AUDIOFOCUS_LOSS_TRANSIENT");
                            if (RewindPlaybackState.getInstance().getStreamState() != null &&
                                    RewindPlaybackState.getInstance().getStreamState() == RewindPlaybackState.State.PLAYING) {
                                stopPlayback();
                                wasStopped = false;
                                isLossTransient = true;
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN:
                            Timber.i("AUDIOFOCUS_GAIN");
                            // Focus is requested again on gain; if the request is refused, nothing
                            // is restarted or raised.
                            if (!Utils.requestAudioFocus(getContext(), this)) {
                                return;
                            }
                            // Sends the hard-coded pause command through Utils.forceMusicStop
                            // before any restart below.
                            Utils.forceMusicStop(getContext(), "com.sec.android.app.music.musicservicecommand", "command", "pause");

                            // A stream stopped by a focus loss is restarted by handing the whole
                            // shared state back to the bound service.
                            if (!wasStopped) {
                                Timber.i("AUDIOFOCUS_GAIN was not stopped");
                                if (rewindMediaPlayerService != null) {
                                    rewindMediaPlayerService.startPlayback(RewindPlaybackState.getInstance());
                                }
                            } else {
                                // Each of the three ADJUST_RAISE calls moves the music stream up
                                // one step and shows the system volume UI; the flag is cleared
                                // only when an AudioManager was available.
                                if (isVolumeLow) {
                                    if (audioManager != null) {
                                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                                        isVolumeLow = false;
                                    }
                                }

                                if (isLossTransient) {
                                    Timber.i("AUDIOFOCUS_GAIN isLossTransient");

                                }
                            }
                            break;
                        // On a permanent loss, focus is released first, and playback stops only
                        // when the release reports AUDIOFOCUS_REQUEST_GRANTED; wasStopped false
                        // then lets a later gain restart it.
                        case AudioManager.AUDIOFOCUS_LOSS:
                            Timber.i("AUDIOFOCUS_LOSS");
                            if (Utils.releaseAudioFocus(getActivity(), onAudioFocusChangeListener) == (AudioManager.AUDIOFOCUS_REQUEST_GRANTED)) {
                                wasStopped = false;
                                isLossTransient = false;
                                stopPlayback();
                            }
                            break;

                    }
                }
            };

    /**
     * Running counter used only to number analytics log lines; it is incremented before each
     * logged send.
     */
    private int sentEventsCount = 0;

    private final BroadcastReceiver playbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();

            // Stop, end and pause share one branch that resets the button and cancels the
            // heartbeat; start and resume share the other branch.
            if (action == null) return;

            switch (action) {
                case "za.co.immedia.alchemy.service.MediaPlayerService.action.playback.stopped":
                case "za.co.immedia.alchemy.service.MediaPlayerService.action.playback.ended":
                case "action_pause":
                    stopPlayingAnimation();
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Live stop and start analytics are sent only for live streams and only when a
                    // tracker is available.
                    if (isLiveStream) {
                        if (analyticsTracker != null) {
                            FileLog.d("{}. Sent matomo {} event for live stream",
                                    ++sentEventsCount, action);
                            analyticsTracker.sendEventAudioLiveStop();
                        }
                    }
                    break;
                case "za.co.immedia.alchemy.service.MediaPlayerService.action.playback.started":
                case "action_resume":
                    startPlayingAnimation();
                    // Every start or resume broadcast creates and schedules a new heartbeat timer.
                    sendHeartbeat();

                    if (isLiveStream) {
                        if (analyticsTracker != null) {
                            FileLog.d("{}. Sent matomo {} event for live stream",
                                    ++sentEventsCount, action);
                            analyticsTracker.sendEventAudioLiveStart();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Schedules analyticsTracker.sendEventHeartBeat on a background Timer thread with no initial
     * delay and a 30000 ms period, so a 95-second session sends four heartbeats, at 0, 30, 60 and
     * 90 s.
     */
    private void sendHeartbeat() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                analyticsTracker.sendEventHeartBeat();
            }
        }, 0L, 30000L);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers this fragment as the playback state listener each time it becomes visible,
        // since onDestroyView may have cleared it.
        RewindMediaPlayerJ.getInstance().setPlayerStateListenerPlayback(this);

        // The playing animation is shown only for non-local media while online and while the
        // shared state says PLAYING; every other combination shows the stopped state.
        if (!isLocalMedia) {
            if (NetworkUtils.isOnline(getApplicationContext())) {
                if (RewindPlaybackState.getInstance().getStreamState() == RewindPlaybackState.State.PLAYING) {
                    startPlayingAnimation();
                } else {
                    stopPlayingAnimation();
                }
            } else {
                stopPlayingAnimation();
            }
        } else {
            stopPlayingAnimation();
        }

        // Refreshes the title line from the shared state, which the service may have changed while
        // the fragment was hidden.
        setPlaybackLiveStreamInformation(RewindPlaybackState.getInstance());
    }

    @Override
    public void onDestroyView() {
        // All cleanup shares one try block, so a failing step skips the steps after it and is only
        // logged.
        try {
            unregisterReceiver(playbackReceiver);
            unregisterReceiver(webSocketLiveStreamReceiver);
            unregisterReceiver(webSocketConnectionStatusReceiver);
            unregisterReceiver(networkChangeReceiver);
            unbindService(mediaPlayerServiceConnection);
            Utils.releaseAudioFocus(getApplicationContext(), onAudioFocusChangeListener);
        } catch (Exception e) {
            FileLog.e(e);
        }

        // The playback listener is cleared only when the shared state has no stream type;
        // otherwise it stays registered on the player.
        if (RewindPlaybackState.getInstance().getStreamType() == null) {
            RewindMediaPlayerJ.getInstance().setPlayerStateListenerPlayback(null);
        }
        RewindMediaPlayerJ.getInstance().removePodcastPlayerStateListener(this);
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before anything uses the presenter or the subscription provider; the
        // playback module receives this fragment as the view together with the analyticsTracker
        // field.
        DaggerPlaybackComponent
                .builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getActivity()))
                .playbackModule(new PlaybackModule(this, analyticsTracker))
                .build()
                .inject(this);

        // These five actions match the cases in playbackReceiver; an action left out of the filter
        // would not reach it.
        IntentFilter playbackReceiverFilter = new IntentFilter();
        playbackReceiverFilter.addAction("za.co.immedia.alchemy.service.MediaPlayerService.action.playback.started");
        playbackReceiverFilter.addAction("action_resume");
        playbackReceiverFilter.addAction("za.co.immedia.alchemy.service.MediaPlayerService.action.playback.stopped");
        playbackReceiverFilter.addAction("action_pause");
        playbackReceiverFilter.addAction("za.co.immedia.alchemy.service.MediaPlayerService.action.playback.ended");

        registerReceiver(playbackReceiver, playbackReceiverFilter);

        registerReceiver(webSocketLiveStreamReceiver, new IntentFilter("com.magic828.magic828.service.WebSocketService.action.LIVE_STREAM_RECEIVED"));
        registerReceiver(webSocketConnectionStatusReceiver, new IntentFilter("com.magic828.magic828.service.WebSocketService.action.CONNECTION_STATUS"));
        registerReceiver(networkChangeReceiver, new IntentFilter(android
                .net.ConnectivityManager.CONNECTIVITY_ACTION));

        // The same intent is used for both binding and starting, so both calls carry the
        // action_pause action.
        Intent serviceIntent = new Intent(getActivity(), RewindMediaPlayerService.class);
        serviceIntent.setAction("action_pause");

        // BIND_AUTO_CREATE creates the service if needed; the instance arrives asynchronously in
        // onServiceConnected, not on return from this call.
        bindService(serviceIntent, mediaPlayerServiceConnection,
                Context.BIND_AUTO_CREATE);

        // Starting the service as well as binding it keeps it running independently of this
        // binding; when the platform refuses a start from the background, the
        // IllegalStateException is logged and setup continues.
        try {
            startService(serviceIntent);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FileLog.e("Cannot start service in PlaybackFragment. App is in background.");
        }

        // From here on, focus changes are delivered to onAudioFocusChangeListener.
        Utils.requestAudioFocus(getApplicationContext(), onAudioFocusChangeListener);

        settingsHelper = new SettingsHelper(getApplicationContext(), new Gson());
        settings = new Settings(getApplicationContext());
        // Resetting start_time to 0 marks that no interval is being timed, so getElapsedSeconds
        // returns 0 until playback starts.
        settings.setLong("start_time", 0);

        // The podcast state listener added here is removed in onDestroyView.
        RewindMediaPlayerJ.getInstance().addPodcastPlayerStateListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The binding is kept for the lifetime of the view; all view access in this class goes
        // through it.
        binding = FragmentPlaybackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup player control view
        setupPlayerControlView();

        // start fetching the live stream here
        playbackPresenter.fetchLiveStream();

        // Set animations
        binding.playbackTextSwitcher.setInAnimation(AnimationUtils
                .loadAnimation(getActivity(), android.R.anim.slide_in_left));

        binding.playbackTextSwitcher.setOutAnimation(AnimationUtils
                .loadAnimation(getActivity(), android.R.anim.slide_out_right));

        // Set onClick functionality
        binding.playbackButton.setOnClickListener(v -> {
            // Stop playback if currently playing
            if (isPlaying) {
                stopPlayback();
            } else {
                // Check for network connectivity for live stream
                if (!isLocalMedia && !NetworkUtils.isOnline(getApplicationContext())) {
                    showToast(R.string.network_connectivity_error);
                    return;
                }

                // Resume a paused podcast, otherwise start the first stream
                if (RewindPlaybackState.getInstance().getStreamState() ==
                        RewindPlaybackState.State.PAUSED) {
                    resumePodcastPlayback();
                } else {
                    // Start playback or switch streams
                    if (multiStreamResponses != null && multiStreamResponses.size() > 0) {
                        // The click always uses group 0 rather than the saved group from
                        // getValidStream, and remembers it in liveStreamResponses for
                        // checkForStreamData and trackMediaEvent.
                        liveStreamResponses = multiStreamResponses.get(0).getLiveStreamResponseList();
                        startPlayback(multiStreamResponses.get(0).getLiveStreamResponseList(), true, 0);
                    }
                }
            }
        });
    }

    /**
     * Sets background of the layout and its nested layouts to transparent.
     *
     * @param viewGroup the view group to override
     */
    private void setPlayerControlViewBackground(ViewGroup viewGroup) {
        // Set layout background transparent
        viewGroup.setBackground(new ColorDrawable(0));

        // Search all (direct) children for background layout
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            // Only the four layout classes below are descended into; any other ViewGroup child
            // keeps its own background.
            View child = viewGroup.getChildAt(i);

            if (child instanceof LinearLayout || child instanceof FrameLayout
                    || child instanceof RelativeLayout || child instanceof ConstraintLayout) {
                // The recursion clears backgrounds at every nesting depth, not only among direct
                // children.
                setPlayerControlViewBackground((ViewGroup) child);
            }
        }
    }

    /**
     * Setup for playback control view by using the native control view for Playback
     */
    private void setupPlayerControlView() {
        // set background of playback control, transparent
        setPlayerControlViewBackground(binding.playerControlView);

        // Setup of text views used to display playback information
        setupPlayerControlViewTextView(binding.playerControlView);

        // hide the container of the previous button
        ViewGroup exoPrev = (ViewGroup) binding.playerControlView.findViewById(R.id.exo_prev).getParent();
        // Hides the whole container holding exo_prev rather than only the button itself.
        exoPrev.setVisibility(View.GONE);
    }

    /**
     * Set fonts for the text views used to display playback duration information
     *
     * @param viewGroup the view group to override
     */
    private void setupPlayerControlViewTextView(ViewGroup viewGroup) {
        // Uses the same traversal as the background helper: layout containers are searched
        // recursively, and every TextView found gets the regular font, the playback bar colour and
        // 12 sp text.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);

            if (child instanceof LinearLayout || child instanceof FrameLayout
                    || child instanceof RelativeLayout || child instanceof ConstraintLayout) {
                setupPlayerControlViewTextView((ViewGroup) child);
            } else if (child instanceof TextView) {
                TextView textView = (TextView) child;
                textView.setTypeface(TypefaceUtil.getTypeface(FontType.REGULAR));
                textView.setTextColor(getColor(R.color.playbackbarText));
                textView.setTextSize(12);
            }
        }
    }

    /**
     * Starts playback of a live or podcast stream
     *
     * @param streamUrls   a list of stream URL objects
     * @param isLiveStream whether the stream is a live stream or a podcast
     * @param startIndex   the index of the URI to play in the list
     */
    public void startPlayback(List<LiveStreamResponse> streamUrls, boolean isLiveStream,
            int startIndex) {
        // Delegates with isLocalMedia false, so this overload plays remote media only.
        startPlayback(streamUrls, isLiveStream, false, startIndex);
    }

    /**
     * Starts playback of a live or podcast stream
     *
     * @param streamUrls   a list of stream URL objects
     * @param isLiveStream whether the stream is a live stream or a podcast
     * @param startIndex   the index of the URI to play in the list
     */
    public void startPlayback(List<LiveStreamResponse> streamUrls, boolean isLiveStream,
            boolean isLocalMedia, int startIndex) {
        // isPlaying is set before anything below can fail, so a later stop or pause still acts
        // even if the state could not be built.
        isPlaying = true;
        this.isLiveStream = isLiveStream;
        this.isLocalMedia = isLocalMedia;

        // If another stream is already playing, stop it before starting a new one
        if (RewindMediaPlayerJ.getInstance().isPlaying()) {
            RewindMediaPlayerJ.getInstance().stop();
        }

        // The returned object is the shared singleton, already filled with the chosen entry's URL,
        // type and text.
        RewindPlaybackState rewindPlaybackState = setMultiStreamMetaData(streamUrls, isLiveStream, startIndex);

        if (rewindPlaybackState != null) {

            // The local-media flag travels with the shared state that is handed to the service
            // below.
            rewindPlaybackState.setLocalMedia(isLocalMedia);
            // Display stream information on view
            setPlaybackLiveStreamInformation(rewindPlaybackState);

            // Requires the service to be bound; the whole shared state is passed over to it.
            rewindMediaPlayerService.startPlayback(rewindPlaybackState);

            startPlayingAnimation();

            // The scrubber is set up again on each start, picking up the current ExoPlayer and the
            // advert touch lock.
            initialiseScrubber();
        }
    }

    /**
     * Writes the entry at startIndex into the shared RewindPlaybackState and returns that
     * singleton. An entry of type Advert, in any letter case, fills the advert fields. Other live
     * entries fill the live URL, and other podcast entries, which must be PodcastStreamItem, fill
     * the podcast URL. A null list or an index out of range throws inside the try block, is
     * logged, and the singleton is returned unchanged.
     */
    private RewindPlaybackState setMultiStreamMetaData(List<LiveStreamResponse> streamUrls, boolean isLiveStream, int startIndex) {

        // Get the singleton instance
        RewindPlaybackState rewindPlaybackState = RewindPlaybackState.getInstance();

        try {

            LiveStreamResponse streamResponse = streamUrls.get(startIndex);

            PodcastMetaData metadata = streamResponse.getMetadata();
            // Missing metadata gives an empty title and artist rather than null.
            String title = metadata != null ? metadata.getTitle() : "";
            String artist = metadata != null ? metadata.getArtist() : "";

            if (!streamUrls.isEmpty()) {
                if (isLiveStream) {
                    rewindPlaybackState.setIsLiveStream(true);
                    // The entry type must be non-null; a null type throws and is logged like any
                    // other failure in this block.
                    if (streamResponse.getType().equalsIgnoreCase("Advert")) {
                        rewindPlaybackState.setContainsAdvert(true);
                        rewindPlaybackState.setStreamType(RewindPlaybackState.StreamType.ADVERT);
                        rewindPlaybackState.setAdvertUrl(streamResponse.getUrl());
                        rewindPlaybackState.setAdvertTitle(title);
                        rewindPlaybackState.setAdvertArtist(artist);

                    } else {
                        rewindPlaybackState.setContainsAdvert(false);
                        rewindPlaybackState.setStreamType(RewindPlaybackState.StreamType.LIVESTREAM);
                        rewindPlaybackState.setLiveStreamURL(streamResponse.getUrl());

                        // Live titles and artists are stored in the podcast fields, which
                        // setPlaybackLiveStreamInformation also reads for live streams.
                        rewindPlaybackState.setPodcastTitle(title);
                        rewindPlaybackState.setPodcastArtist(artist);
                    }

                } else {
                    rewindPlaybackState.setIsLiveStream(false);
                    PodcastStreamItem podcastStreamItem = (PodcastStreamItem) streamResponse;

                    // An empty metadata title falls back to the item's own title, and a non-empty
                    // HLS URL is preferred over the plain URL.
                    title = TextUtils.isEmpty(title) ? podcastStreamItem.getTitle() : title;
                    String mediaUrl = !TextUtils.isEmpty(podcastStreamItem.getHlsUrl()) ? podcastStreamItem.getHlsUrl() : podcastStreamItem.getUrl();

                    if (streamResponse.getType().equalsIgnoreCase("Advert")) {
                        rewindPlaybackState.setContainsAdvert(true);
                        rewindPlaybackState.setStreamType(RewindPlaybackState.StreamType.ADVERT);
                        rewindPlaybackState.setAdvertUrl(mediaUrl);
                        rewindPlaybackState.setAdvertTitle(title);
                        rewindPlaybackState.setAdvertArtist(artist);
                    } else {
                        rewindPlaybackState.setContainsAdvert(false);
                        rewindPlaybackState.setStreamType(RewindPlaybackState.StreamType.PODCAST);
                        rewindPlaybackState.setPodcastUrl(mediaUrl);
                        rewindPlaybackState.setPodcastTitle(title);
                        rewindPlaybackState.setPodcastArtist(artist);
                    }
                }
            }
        } catch (Exception e) {
            FileLog.e(e);
        }

        return rewindPlaybackState;
    }

    @Override
    public void setMultiStreamResponses(List<MultiStreamResponse> multiStreamResponses) {
        // Stores the groups, then shows the first entry of the saved group, or of group 0 when
        // nothing matches, before building the picker.
        this.multiStreamResponses = multiStreamResponses;
        setPlaybackLiveStreamInformation(setMultiStreamMetaData(getValidStream(settingsHelper.getSavedStreamId()), true, 0));

        if (multiStreamResponses.size() > 1) {

            String lastSelectedStream;
            // With no saved id, the first group is highlighted.
            lastSelectedStream = TextUtils.isEmpty(settingsHelper.getSavedStreamId())
                    ? multiStreamResponses.get(0).getId() : settingsHelper.getSavedStreamId();

            MultiStreamAdapter adapter = new MultiStreamAdapter(multiStreamResponses);
            adapter.setSelectedStreamBackground(lastSelectedStream);
            // A click collapses the sheet and stops any playing or paused stream by broadcasting
            // the stopped action, which playbackReceiver also handles. It then saves and
            // highlights the group id, refetches, and starts the group's first entry as live.
            adapter.setStreamClickedListener((clickedStreams, streamId) -> {

                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                RewindPlaybackState currentRewindPlaybackState = RewindPlaybackState.getInstance();

                // stop current playback before starting new stream
                if (currentRewindPlaybackState.getStreamState() == RewindPlaybackState.State.PLAYING ||
                        currentRewindPlaybackState.getStreamState() == RewindPlaybackState.State.PAUSED) {

                    Intent broadCastIntent = new Intent("za.co.immedia.alchemy.service.MediaPlayerService.action.playback.stopped");
                    sendBroadcast(broadCastIntent);
                }

                settingsHelper.setSelectedStream(streamId);
                adapter.setSelectedStreamBackground(streamId);

                playbackPresenter.fetchLiveStream();

                liveStreamResponses = clickedStreams;
                startPlayback(clickedStreams, true,0);
            });

            binding.rvMultistream.setAdapter(adapter);

            // The indicator appears only for two or more groups; nothing in this method hides it
            // again.
            if (adapter.getItemCount() > 1){
                binding.multistreamIndicator.setVisibility(View.VISIBLE);
            }
        }

        // The firstboot flag in BOOT_PREF defaults to true, so the picker expands on the first
        // update that has two or more groups; the flag is then cleared even if the sheet had not
        // been initialised yet.
        SharedPreferences userPrefs = getApplicationContext().getSharedPreferences("BOOT_PREF", Context.MODE_PRIVATE);
        boolean openMultiStreamDialog = userPrefs.getBoolean("firstboot", true); // retrieve the prev value

        // expand the stream picker on first boot
        if (openMultiStreamDialog && multiStreamResponses.size() > 1) {

            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            userPrefs.edit().putBoolean("firstboot", false).apply(); // only expand it once
        }
    }

    /**
     * Chooses the title line by stream type. Adverts use the advert fields. Podcasts use the
     * podcast fields and restore the scrubber position when paused. Anything else, live or no
     * type, hides the scrubber row and uses the podcast fields. Each path that shows text sets
     * liveStreamInfoSetup, and any exception, such as an empty stream list, is logged with the
     * view left as it was.
     */
    @Override
    public void setPlaybackLiveStreamInformation(RewindPlaybackState playbackMetadata) {

        try {
            if (playbackMetadata != null && playbackMetadata.getStreamType() == RewindPlaybackState.StreamType.ADVERT) {
                liveStreamInfoSetup = true;
                // The advert title is read from the singleton, while the artist comes from the
                // argument.
                setLiveStreamText(RewindPlaybackState.StreamType.ADVERT, RewindPlaybackState.getInstance().getAdvertTitle(), playbackMetadata.getAdvertArtist());
            } else if (playbackMetadata != null && playbackMetadata.getStreamType() == RewindPlaybackState.StreamType.PODCAST) {
                if (playbackMetadata.getStreamState() == RewindPlaybackState.State.PAUSED) {
                    liveStreamInfoSetup = true;
                    defaultTimeBar.setPosition(playbackMetadata.getPlaybackPosition());
                }

                if (playbackMetadata.getPodcastTitle() != null) {
                    liveStreamInfoSetup = true;
                    setLiveStreamText(RewindPlaybackState.StreamType.PODCAST, playbackMetadata.getPodcastTitle(), playbackMetadata.getPodcastArtist());
                } else if (multiStreamResponses != null) {
                    liveStreamInfoSetup = true;
                    setLiveStreamText(RewindPlaybackState.StreamType.PODCAST, liveStreamResponses.get(0).getMetadata().getTitle(), liveStreamResponses.get(0).getMetadata().getArtist());
                }
            } else {
                binding.playerControlView.setVisibility(View.GONE);

                if (playbackMetadata != null && playbackMetadata.getPodcastTitle() != null) {
                    liveStreamInfoSetup = true;
                    setLiveStreamText(RewindPlaybackState.StreamType.LIVESTREAM, playbackMetadata.getPodcastTitle(), playbackMetadata.getPodcastArtist());
                } else if (multiStreamResponses != null) {
                    liveStreamInfoSetup = true;
                    setLiveStreamText(RewindPlaybackState.StreamType.LIVESTREAM, multiStreamResponses.get(0).getLiveStreamResponseList().get(0).getMetadata().getTitle(), multiStreamResponses.get(0).getLiveStreamResponseList().get(0).getMetadata().getArtist());
                    rewindMediaPlayerService.setRewindPlaybackState(setMultiStreamMetaData(multiStreamResponses.get(0).getLiveStreamResponseList(), true, 0));
                    rewindMediaPlayerService.buildNotification();
                }
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    private List<LiveStreamResponse> getValidStream(String selectedStream) {
        // Defaults to group 0's entries, or null when there are no groups; a non-empty
        // selectedStream switches to the first group whose id matches it ignoring case. With
        // groups a and b and a saved id of B, b's entries are returned, and an unknown id keeps
        // group 0.
        List<LiveStreamResponse> validStream = multiStreamResponses != null && !multiStreamResponses.isEmpty()
                ? multiStreamResponses.get(0).getLiveStreamResponseList() : null;
        if (multiStreamResponses != null
                && !TextUtils.isEmpty(selectedStream)) {
            for (MultiStreamResponse multiStreamResponse : multiStreamResponses) {
                if (multiStreamResponse.getId().equalsIgnoreCase(selectedStream)) {
                    validStream = multiStreamResponse.getLiveStreamResponseList();
                    break;
                }
            }
        }
        return validStream;
    }

    private void setLiveStreamText(RewindPlaybackState.StreamType streamType, String title, String artistName) {
        // getString needs an attached fragment, so updates that arrive while detached are dropped.
        if (!isAdded()) {
            return;
        }

        String livePlayback;
        if (streamType == RewindPlaybackState.StreamType.ADVERT) {
            livePlayback = getString(R.string.playback_advert);
        } else if (streamType == RewindPlaybackState.StreamType.PODCAST) {
            livePlayback = getString(R.string.playback_rewind);
        } else {
            livePlayback = getString(R.string.playback_on_air);
        }

        // With label L, title T and artist A this produces "L T <playback_by> A"; an empty artist
        // produces "L T".
        String streamInfo = TextUtils.isEmpty(artistName) ?
                String.format("%s %s", livePlayback, title) :
                String.format("%s %s %s %s", livePlayback, title, getString(R.string.playback_by), artistName);

        binding.streamTitleTextView.setText(streamInfo);
    }

    /**
     * Does nothing in this view.
     */
    @Override
    public void hideExpandedBottomSheet() {
    }

    @Override
    public void initialiseBottomSheet() {

        // Created once from rootLayout; later calls keep the same behaviour object.
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = BottomSheetBehavior.from(binding.rootLayout);
        }
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {

        // An unsubscribed CompositeSubscription unsubscribes anything added to it immediately, so
        // in that case a fresh one is taken from the provider.
        if (compositeSubscription == null || compositeSubscription.isUnsubscribed()) {
            compositeSubscription = compositeSubscriptionProvider.get();
        }

        return compositeSubscription;
    }

    /**
     * Pause playback of a live or podcast stream
     */
    public void pausePlayback() {
        pausePlayback(true);
    }

    /**
     * Pause playback of a live or podcast stream
     */
    public void pausePlayback(boolean duplicate) {
        // Does nothing unless the button currently shows the playing state.
        if (!isPlaying) {
            return;
        }
        stopPlayingAnimation();

        if (rewindMediaPlayerService != null) {
            // The duplicate flag is passed to the service unchanged; the no-argument overload
            // passes true.
            rewindMediaPlayerService.pausePlayback(duplicate);
        }

        if (defaultTimeBar != null) {
            // Moves the scrubber to the position the shared state recorded for the pause.
            defaultTimeBar.setPosition(RewindPlaybackState.getInstance().getPlaybackPosition());
        }
    }

    /**
     * Stop playback of a live or podcast stream
     */
    public void stopPlayback() {
        stopPlayback(true);
    }

    /**
     * Stop playback of a live or podcast stream
     */
    public void stopPlayback(boolean fromUser) {
        if (!isPlaying) {
            return;
        }

        stopPlayingAnimation();

        if(rewindMediaPlayerService != null) {
            // fromUser is true when the button or the audio-focus handling stops playback, and
            // false when the player reports the stop through onStopPlayback.
            rewindMediaPlayerService.stopPlayback(fromUser);
        }
        // Redisplays the title from the shared state after the stop, so the live text or its
        // fallback returns.
        setPlaybackLiveStreamInformation(RewindPlaybackState.getInstance());

        if (defaultTimeBar != null) {
            defaultTimeBar.setPosition(0);
        }
        AppHelper appHelper = AppHelper.getInstance();
        // When AppHelper reports no live stream, the host activity slides the player container
        // down; that host must be a HomeActivity for the cast to succeed.
        if (appHelper != null && !appHelper.hasLiveStream()) {
            ((HomeActivity) getActivity()).slideContainerDown();
        }
    }

    /**
     * Resume playback of a live or podcast stream
     */
    public void resumePodcastPlayback() {
        // Resumes from the service's current position and requires a bound service; the resume is
        // reported as a reconnect analytics event.
        rewindMediaPlayerService.resumePlayback();
        startPlayingAnimation();
        if (analyticsTracker != null) {
            FileLog.d("{}. Sent matomo audio resume event", ++sentEventsCount);
            analyticsTracker.sendEventAudioReconnect();
        }
    }

    public String getPodcastId() {
        return podcastId;
    }

    public void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    private void startPlayingAnimation() {
        // isPlaying is set here as well, so every broadcast that starts the animation keeps the
        // flag in step with the button.
        isPlaying = true;
        binding.playbackButton.setImageDrawable(getDrawable(R.drawable.drawable_animated_stop));
        // The scrubber row is shown only for non-live playback.
        if (!isLiveStream) {
            binding.playerControlView.setVisibility(View.VISIBLE);
        }
        // The cast requires drawable_animated_stop to be an animation-list; setVisible(true, true)
        // restarts it from its first frame before start runs it.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.playbackButton.getDrawable();
        animationDrawable.setCallback(binding.playbackButton);
        animationDrawable.setVisible(true, true);
        animationDrawable.start();
    }

    private void stopPlayingAnimation() {
        // Clears isPlaying and swaps in the start drawable; the scrubber row is hidden only for
        // non-live playback.
        isPlaying = false;
        binding.playbackButton.setImageDrawable(getDrawable(R.drawable.drawable_animated_start));
        if (!isLiveStream) {
            binding.playerControlView.setVisibility(View.GONE);
        }
    }

    private void initialiseScrubber() {

        // Looked up fresh on every call; setPlayer is skipped while the shared player has no
        // ExoPlayer yet.
        defaultTimeBar = binding.playerControlView.findViewById(R.id.exo_progress);
        defaultTimeBar.setScrubberColor(getColor(R.color.playbackbarText));
        defaultTimeBar.setPlayedColor(getColor(R.color.playbackbarText));
        if (RewindMediaPlayerJ.getInstance().getExoPlayer() != null) {
            binding.playerControlView.setPlayer(RewindMediaPlayerJ.getInstance().getExoPlayer());
        }

        if (defaultTimeBar != null) {
            // Adverts get a timebar that consumes touches, so their position cannot be scrubbed;
            // every other type accepts scrubbing.
            if (RewindPlaybackState.getInstance().getStreamType() == RewindPlaybackState.StreamType.ADVERT) {
                setPlaybackControlsClickable(false);
            } else {
                setPlaybackControlsClickable(true);

                defaultTimeBar.addListener(new TimeBar.OnScrubListener() {
                    @Override
                    public void onScrubStart(TimeBar timeBar, long position) {
                        Timber.d("TIME_BAR%s", timeBar);
                    }

                    @Override
                    public void onScrubMove(TimeBar timeBar, long position) {
                    }

                    // When scrubbing ends, a podcast seeks by storing the new content position in
                    // the shared state and resuming, while any other type restarts playback from
                    // the shared state.
                    @Override
                    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                        startPlayingAnimation();

                        if (RewindPlaybackState.getInstance().getStreamType() == RewindPlaybackState.StreamType.PODCAST) {
                            RewindPlaybackState.getInstance().setContentPosition(position);
                            rewindMediaPlayerService.resumePlayback();
                        } else {
                            rewindMediaPlayerService.startPlayback(RewindPlaybackState.getInstance());
                        }
                    }
                });
            }
        }
    }

    private void setPlaybackControlsClickable(boolean clickable) {
        // A touch listener that returns true consumes the event before the timebar sees it, so
        // clickable false blocks scrubbing and true lets touches through.
        defaultTimeBar.setOnTouchListener((v, event) -> !clickable);
    }

    @Override
    public void onStartPlayback() {
        // Records the start time in milliseconds and reports a zero-second media event;
        // onStopPlayback and onPausePlayback later report the elapsed seconds.
        settings.setLong("start_time", System.currentTimeMillis());
        trackMediaEvent(true, "" + 0);
    }

    @Override
    public void onStopPlayback() {
        // The player reports this stop, so it is passed on as not from the user after the podcast
        // id is cleared.
        setPodcastId(null);
        stopPlayback(false);

        long elapsed = getElapsedSeconds();
        // Only a positive elapsed time is reported, after which start_time is reset so the same
        // interval is not counted again.
        if (elapsed > 0) {
            trackMediaEvent(true, "" + elapsed);
            settings.setLong("start_time", 0);
        }
    }

    @Override
    public void onResumePlayback() {
        // A resume starts a new timed interval, the same way a fresh start does.
        settings.setLong("start_time", System.currentTimeMillis());
        trackMediaEvent(true, "" + 0);
    }

    @Override
    public void onPausePlayback() {
        // Only the button state changes here; the service is not called.
        stopPlayingAnimation();
        long elapsed = getElapsedSeconds();
        if (elapsed > 0) {
            trackMediaEvent(true, "" + elapsed);
            settings.setLong("start_time", 0);
        }
    }

    @Override
    public void onPlaybackError() {
        // The toast is shown only while the fragment is attached.
        if (!isAdded()) {
            return;
        }

        showToast(R.string.toast_audio_not_available);
    }

    @Override
    public boolean checkForStreamData(RewindPlaybackState.StreamType streamType) {
        // With two or more entries in the current group, the second entry is played as live and
        // true is returned; otherwise the button is reset and false is returned.
        if (liveStreamResponses != null && liveStreamResponses.size() > 1) {
            startPlayback(liveStreamResponses, true, 1);
            return true;
        } else {
            stopPlayingAnimation();
        }
        return false;
    }

    /**
     * Shows group 0's first entry under the given type label and hides the scrubber row; with no
     * groups, nothing happens.
     */
    public void setMultiStreamPodcastData(RewindPlaybackState.StreamType streamType) {

        if (multiStreamResponses != null && multiStreamResponses.size() > 0) {
            binding.playerControlView.setVisibility(View.GONE);
            setLiveStreamText(streamType, multiStreamResponses.get(0).getLiveStreamResponseList().get(0).getMetadata().getTitle(), multiStreamResponses.get(0).getLiveStreamResponseList().get(0).getMetadata().getArtist());
        }
    }

    /**
     * Host callbacks for player state, container sliding, live start and int progress updates.
     */
    public interface OnFragmentInteractionListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void slideContainerUp();

        void slideContainerDown();

        void onLivePlaybackStarted();

        void onProgressChanged(int progress, int duration);
    }

    /**
     * Builds and sends a custom media-tracking event for the shared state's current type. For live
     * streams, the mediaDuration string fills all three duration and position arguments. Podcasts
     * and adverts send their own duration and position in seconds, and only while PLAYING. Any
     * exception is printed and dropped.
     */
    public void trackMediaEvent(boolean isLiveStream, String mediaDuration) {
        try {
            if (RewindPlaybackState.getInstance().getStreamType() == RewindPlaybackState.StreamType.LIVESTREAM) {
                if (liveStreamResponses == null) {
                    return;
                }
                String streamUrl = "";
                // With one entry its URL is reported; with two or more, the URL at index 1 is
                // reported.
                if (liveStreamResponses.size() == 1) {
                    streamUrl = liveStreamResponses.get(0).url;
                } else {
                    streamUrl = liveStreamResponses.get(1).url;
                }
                // replaceFirst swaps only the first " - " for a space before the suffix is
                // appended, so an app name "A - B" becomes "A B_(Live_Stream)".
                String name = AppNameHelper.getAppName(getApplicationContext()).replaceFirst(" - ", " ") + "_(Live_Stream)";

                // The event is sent only when a session id exists, and that id is appended to the
                // URL together with the device id as query parameters.
                if (!TextUtils.isEmpty(RewindPlaybackState.getInstance().getUniquePodcastID())) {
                    String parameters = "?deviceid=" + Utility.getUuid(getContext()) + "&sessionid=" + RewindPlaybackState.getInstance().getUniquePodcastID();
                    streamUrl += parameters;
                    FileLog.d("{}. Sent matomo audio LiveStream track media event", ++sentEventsCount);
                    analyticsTracker.sendEventCustomMediaTracking
                            (RewindPlaybackState.getInstance().getUniquePodcastID(), name,
                                    streamUrl, "audio", "ExoPlayer - " +
                                            "LiveStream",
                                    mediaDuration, mediaDuration, mediaDuration);
                }
            } else if (RewindPlaybackState.getInstance().getStreamType() == RewindPlaybackState.StreamType.PODCAST) {
                if (RewindPlaybackState.getInstance().getStreamState() == RewindPlaybackState.State.PLAYING) {
                    long contentPos = RewindPlaybackState.getInstance().getContentPosition();
                    long duration = RewindPlaybackState.getInstance().getDuration();
                    // Millisecond values become whole seconds by integer division below, so 125900
                    // ms is reported as "125".
                    int positionMs = (int) contentPos;
                    int durationMs = (int) duration;

                    String datetime = "unavailable";
                    if (RewindPlaybackState.getInstance().getCreatedAt() != null) {
                        datetime = RewindPlaybackState.getInstance().getCreatedAt();
                        // Rearranges characters 8–9, 4–7 and 0–3, then adds a space and characters
                        // 11–18, so text laid out as year-month-dayTtime comes out as
                        // day-month-year time; a string shorter than 19 characters throws and is
                        // caught below.
                        datetime = datetime.substring(8, 10) + datetime.substring(4, 8) + datetime.substring(0, 4) + " " + datetime.substring(11, 19);
                    }
                    String name = "_" + "(" + datetime + ")";

                    String contentUrl = RewindPlaybackState.getInstance().getPodcastUrl();
                    String positionSeconds = String.valueOf(positionMs / 1000);
                    String durationSeconds = String.valueOf(durationMs / 1000);
                    // The send needs a non-null ad id and podcast URL, and the media id it reports
                    // is the podcast id.
                    if (RewindPlaybackState.getInstance().getUniqueAdID() != null && contentUrl != null) {

                        String mediaId = RewindPlaybackState.getInstance().getUniquePodcastID();
                        FileLog.d("{}. Sent matomo audio Podcast track media event", ++sentEventsCount);
                        analyticsTracker.sendEventCustomMediaTracking(mediaId, name, contentUrl,
                                "audio", "ExoPlayer - " +
                                        "Podcast", durationSeconds, positionSeconds, positionSeconds);
                    }
                }
            } else if (RewindPlaybackState.getInstance().getStreamType() == RewindPlaybackState.StreamType.ADVERT) {
                if (RewindPlaybackState.getInstance().getStreamState() == RewindPlaybackState.State.PLAYING) {

                    String advertUrl = RewindPlaybackState.getInstance().getAdvertUrl();
                    String name = RewindPlaybackState.getInstance().getAdvertTitle() + "_(Advert)";
                    // Advert position and duration are divided as longs, so 30500 ms is reported
                    // as "30".
                    String positionSeconds = String.valueOf(RewindPlaybackState.getInstance().getContentPosition() / 1000);
                    String durationSeconds = String.valueOf(RewindPlaybackState.getInstance().getDuration() / 1000);

                    if (RewindPlaybackState.getInstance().getUniqueAdID() != null && advertUrl != null) {
                        FileLog.d("{}. Sent matomo audio Advert track media event", ++sentEventsCount);
                    }
                    String mediaId = RewindPlaybackState.getInstance().getUniqueAdID();
                    analyticsTracker.sendEventCustomMediaTracking(mediaId, name, advertUrl,
                            "audio", "ExoPlayer - " +
                                    "advert", durationSeconds, positionSeconds, positionSeconds);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whole seconds since start_time, or 0 when no start is stored; with a start of 10000
     * and a current time of 75500 it returns 65, and a clock set back below the start gives 0
     * instead of a negative value.
     */
    private long getElapsedSeconds() {
        long startTime = settings.getLong("start_time");
        long stopTime = System.currentTimeMillis();
        long elapsedTime = 0;
        if (startTime > 0) {
            elapsedTime = (stopTime - startTime) / 1000;
            elapsedTime = elapsedTime > 0 ? elapsedTime : 0;
        }

        return elapsedTime;
    }
}
