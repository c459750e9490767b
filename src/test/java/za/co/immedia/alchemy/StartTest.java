/*
 * Checks where the splash routes on launch and what home shows once reached. Each test goes
 * through launch(), which builds the splash and returns the first intent it starts. With nothing
 * stored, that intent opens the onboarding slides; with onboarding seen and a user signed in, it
 * opens home. The home test then builds home from that same intent and checks its tabs, the
 * profile name and the first tab's fragment.
 */
package za.co.immedia.alchemy;

import android.content.Intent;
import android.view.Menu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity;
import za.co.immedia.alchemy.ui.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and home: from the launcher to the first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * The intent is only peeked inside the wait and taken once afterwards, so waiting does not
     * consume it; the wait fails if the splash starts nothing before await's deadline.
     */
    private Intent launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        BackendRule.await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheOnboardingSlides() {
        // Nothing in this test stores the onboarding flag or a user, so the splash takes its
        // first-launch route.
        Intent next = launch();

        assertEquals(OnboardingFeaturesActivity.class.getName(), next.getComponent().getClassName());
        // The extra's default is false, so the assertion fails both when the splash leaves the
        // extra out and when it sends false.
        assertTrue(next.getBooleanExtra(SplashActivity.EXTRA_LAUNCHED_FROM_ONBOARDING, false));
    }

    @Test
    public void signedInLaunchReachesHomeWithTheTenantsTabs() {
        // Both are stored before launch() builds the splash, which is what sends it to home
        // instead of onboarding.
        BackendRule.onboardingSeen();
        backendRule.signedInUser("+27820000001", "Thandi Nkosi");

        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // Home is built from the splash's own intent, so any extras the splash set reach it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        Menu tabs = ((com.google.android.material.bottomnavigation.BottomNavigationView)
                home.findViewById(R.id.bottom_navigation)).getMenu();
        // Count and order are both pinned: a tab added, removed or moved fails here even when
        // every expected title is still present.
        assertEquals(5, tabs.size());
        assertEquals(home.getString(R.string.tab_messages), tabs.getItem(0).getTitle().toString());
        assertEquals(home.getString(R.string.tab_videos), tabs.getItem(1).getTitle().toString());
        assertEquals(home.getString(R.string.tab_news), tabs.getItem(2).getTitle().toString());
        assertEquals(home.getString(R.string.tab_competitions), tabs.getItem(3).getTitle().toString());
        assertEquals(home.getString(R.string.tab_directory), tabs.getItem(4).getTitle().toString());
        assertEquals("Thandi Nkosi",
                ((android.widget.TextView) home.findViewById(R.id.profile_name)).getText().toString());
        // home opens on its first tab, with that tab's screen
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The main looper is idled first so that the fragment transaction home queued while it was
        // being set up has committed before the frame is read.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                instanceof za.co.immedia.alchemy.ui.chat.ChatGroupsTabsFragment);
    }
}
