/*
 * Checks the live-stream playback bar that HomeActivity shows through PlaybackFragment, with
 * streams seeded in the BackendRule backend. playbackBar waits until the fragment's view shows a
 * given title, and playing reads the URI that the shared RewindMediaPlayerJ player was given.
 * RewindPlaybackState holds the stream state that the asserts read. The tests cover playing and
 * pausing one stream, and choosing the second of two streams and keeping it chosen after the list
 * is fetched again.
 */
package za.co.immedia.alchemy.ui.playback;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The station's live streams in home's playback bar: now playing, play and pause, choosing a stream. */
@RunWith(RobolectricTestRunner.class)
public class LiveRadioTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * Every test opens home directly, without the slides.
     */
    @Before
    public void onboardingSeen() {
        BackendRule.onboardingSeen();
    }

    /**
     * Waits in turn for the fragment, its view, and a title text that contains the given title,
     * because the stream list arrives after home is built. Returns the fragment's view.
     */
    private static View playbackBar(HomeActivity home, String title) {
        BackendRule.await(() -> home.getSupportFragmentManager().findFragmentByTag(PlaybackFragment.TAG) != null
                && home.getSupportFragmentManager().findFragmentByTag(PlaybackFragment.TAG).getView() != null);
        View bar = home.getSupportFragmentManager().findFragmentByTag(PlaybackFragment.TAG).getView();
        BackendRule.await(() -> ((TextView) bar.findViewById(R.id.stream_title_text_view)).getText().toString().contains(title));
        return bar;
    }

    /**
     * Reads the URI of the player's current media item, so the asserts check what the player was
     * given rather than what the bar shows.
     */
    private static String playing() {
        return RewindMediaPlayerJ.getInstance().getExoPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
    }

    @Test
    public void theLiveStreamPlaysAndPausesWithItsNowPlaying() {
        // The stream's title and subtitle both appear in the single title text view.
        backendRule.backend.addLiveStream("The Breakfast Show", "Magic 828", "http://localhost:18089/live.mp3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View bar = playbackBar(home, "The Breakfast Show");
        assertTrue(((TextView) bar.findViewById(R.id.stream_title_text_view)).getText().toString().contains("Magic 828"));

        bar.findViewById(R.id.playback_button).performClick();
        // Idling lets any work posted by the click run before the state and the player are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RewindPlaybackState.State.PLAYING, RewindPlaybackState.getInstance().getStreamState());
        assertEquals("http://localhost:18089/live.mp3", playing());

        ((PlaybackFragment) home.getSupportFragmentManager().findFragmentByTag(PlaybackFragment.TAG)).pausePlayback();
        assertEquals(RewindPlaybackState.State.PAUSED, RewindPlaybackState.getInstance().getStreamState());
    }

    @Test
    public void theChosenStreamPlaysAndStaysChosen() {
        backendRule.backend.addLiveStream("Magic 828", "Live", "http://localhost:18089/magic.mp3");
        backendRule.backend.addLiveStream("Magic Jazz", "Live", "http://localhost:18089/jazz.mp3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View bar = playbackBar(home, "Magic 828");
        RecyclerView streams = bar.findViewById(R.id.rv_multistream);
        // Waits until both streams are listed, then gives the list a fixed 1000 by 1000 layout so
        // its children exist for getChildAt.
        BackendRule.await(() -> streams.getAdapter() != null && streams.getAdapter().getItemCount() == 2);
        streams.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        streams.layout(0, 0, 1000, 1000);

        // The request count before the click lets the await below detect that a new fetch took
        // place.
        int requests = backendRule.backend.requestCount();
        // The second child is clicked; the asserts expect it to play the jazz stream at once.
        streams.getChildAt(1).performClick();
        assertEquals("http://localhost:18089/jazz.mp3", playing());
        // the list is fetched again; the chosen stream stays on the bar
        BackendRule.await(() -> backendRule.backend.requestCount() > requests);
        // After the fetch the bar must still show Magic Jazz, and the player must still be on its
        // URL, rather than going back to the first stream.
        playbackBar(home, "Magic Jazz");
        assertEquals("http://localhost:18089/jazz.mp3", playing());
    }
}
