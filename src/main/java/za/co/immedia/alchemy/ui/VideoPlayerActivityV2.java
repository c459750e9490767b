/*
 * Builds an ExoPlayer in onStart for the Uri chosen by getVideoUri and releases it in onStop. The
 * playback position is kept in a field, so coming back to the activity resumes where it stopped.
 * onCreate only inflates the layout and sets up the toolbar, whose navigation icon acts as back.
 */
package za.co.immedia.alchemy.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;

import za.co.immedia.alchemy.databinding.ActivityVideoPlayerV2Binding;

/**
 * Plays one mix video full screen with ExoPlayer's controls: a downloaded file ({@link #EXTRA_FILE_PATH}) or a
 * stream ({@link #EXTRA_URL}), under its title ({@link #EXTRA_TITLE}).
 */
public class VideoPlayerActivityV2 extends AppCompatActivity {

    public static final String EXTRA_FILE_PATH = "za.co.immedia.alchemy.extra.FILE_PATH";
    public static final String EXTRA_URL = "za.co.immedia.alchemy.extra.URL";
    public static final String EXTRA_TITLE = "za.co.immedia.alchemy.extra.TITLE";

    private ActivityVideoPlayerV2Binding binding;
    private SimpleExoPlayer player;
    /**
     * Milliseconds into the video. It is 0 on the first start, is set in onStop, and is the start
     * position used in onStart.
     */
    private long position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayerV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** The video to play, or null when the intent names none. */
    Uri getVideoUri() {
        String path = getIntent().getStringExtra(EXTRA_FILE_PATH);
        // A non-empty file path wins over a URL, and empty strings count as absent. So with both
        // extras set, the downloaded file plays.
        if (!TextUtils.isEmpty(path)) {
            return Uri.fromFile(new File(path));
        }
        String url = getIntent().getStringExtra(EXTRA_URL);
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Uri uri = getVideoUri();
        if (uri == null) {
            // With no video to play the activity closes, and onStop then finds player null.
            finish();
            return;
        }
        player = new SimpleExoPlayer.Builder(this).build();
        // The saved position is applied as the item is set, before prepare loads it.
        player.setMediaItem(MediaItem.fromUri(uri), position);
        // Playback starts by itself as soon as prepare has the media ready.
        player.setPlayWhenReady(true);
        player.prepare();
        binding.playerView.setPlayer(player);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            // The position is read before release so that the next onStart can resume from it. The
            // view is detached before the player is released.
            position = player.getCurrentPosition();
            binding.playerView.setPlayer(null);
            player.release();
            // Set to null so that a later onStop, or one after onStart called finish, skips the
            // release.
            player = null;
        }
    }
}
