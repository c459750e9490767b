/*
 * Checks the videos tab of HomeActivity under Robolectric, with two videos seeded before each test
 * and the active network faked as Wi-Fi or mobile. videosTab shows the home screen and switches
 * tabs, and firstVideo waits for both videos to be listed, lays the list out and returns the first
 * row. A click on that row is expected to start the video player with the first video's URL, or on
 * mobile data to show a warning dialog first. Signed out, the tab is expected to offer a sign-in
 * button instead of the list.
 */
package za.co.immedia.alchemy.ui.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The videos tab lists the store's videos for a signed-in user and plays one, warning first on mobile data. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * Runs before each test, so every test starts with the same two videos and onboarding marked
     * seen.
     */
    @Before
    public void videos() {
        BackendRule.onboardingSeen();
        backendRule.backend.addVideo("v1", "Morning show", "https://videos.example/v1.m3u8");
        backendRule.backend.addVideo("v2", "Drive time", "https://videos.example/v2.m3u8");
    }

    private static void network(int type) {
        ConnectivityManager connectivity = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network ConnectivityManager reports with a connected one of the
        // given type; the type is what the tests vary between Wi-Fi and mobile.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static HomeActivity videosTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_videos);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static View firstVideo(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Waiting for both seeded videos before layout means position 0 is bound, and the tests
        // expect it to be the first video, whose URL the player intent must carry.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aSignedInUserPlaysAVideo() {
        network(ConnectivityManager.TYPE_WIFI);
        backendRule.signedInUser("27820000060", "Lindiwe Dube");
        HomeActivity home = videosTab();
        firstVideo(home).performClick();

        Intent player = BackendRule.startedBy(home);
        // The player is checked by class name string, since that class is not imported into this
        // test.
        assertEquals("za.co.immedia.commonresourcekit.playback.VideoPlayerActivity", player.getComponent().getClassName());
        assertEquals("https://videos.example/v1.m3u8", player.getStringExtra("video_url"));
    }

    @Test
    public void signedOutTheTabAsksToSignIn() {
        network(ConnectivityManager.TYPE_WIFI);
        HomeActivity home = videosTab();
        // Signed out, the sign-in empty view must become visible before its action button is
        // clicked.
        BackendRule.await(() -> home.findViewById(R.id.sign_in_empty_view).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.action_button).performClick();
        assertEquals(LoginActivity.class.getName(), BackendRule.startedBy(home).getComponent().getClassName());
    }

    @Test
    public void onMobileDataTheWarningComesFirstUntilToldNotToAsk() {
        network(ConnectivityManager.TYPE_MOBILE);
        backendRule.signedInUser("27820000061", "Sizwe Nene");
        HomeActivity home = videosTab();
        firstVideo(home).performClick();
        Fragment videos = home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        BackendRule.await(() -> videos.getChildFragmentManager()
                .findFragmentByTag(CustomMessageDialogFragment.TAG_CUSTOM_MESSAGE_DIALOG) != null);
        DialogFragment warning = (DialogFragment) videos.getChildFragmentManager()
                .findFragmentByTag(CustomMessageDialogFragment.TAG_CUSTOM_MESSAGE_DIALOG);
        // While the warning is up no activity has started, so playback is expected to wait on the
        // dialog.
        assertNull(shadowOf(home).peekNextStartedActivity());

        ((CheckBox) warning.getDialog().findViewById(R.id.dialog_custom_message_checkbox)).setChecked(true);
        ((AlertDialog) warning.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Ticking the checkbox and confirming is expected to start the player; startedBy is called
        // for that intent, and the stored warning flag is then expected to be false.
        BackendRule.startedBy(home);
        assertFalse(new SettingsHelper(App.getAppContext(), new Gson()).getShouldShowMobileWarning());

        firstVideo(home).performClick();
        // With the warning turned off, the second click is expected to start the player directly,
        // with no dialog to confirm first.
        BackendRule.startedBy(home);
    }
}
