/*
 * Tests OnboardingFeaturesActivity's slides in two modes. On the first launch the splash screen
 * starts the slides, which must offer skip and lead to home. From a signed-in home, the drawer's
 * App overview item opens the same slides, with sign-up hidden and done in place of skip. Both
 * tests check that the pager has one page per entry in the title array, and that skip or done
 * finishes the slides activity.
 */
package za.co.immedia.alchemy.ui.onboarding;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity;
import za.co.immedia.alchemy.ui.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tenant's feature slides on the first launch, and again as "App overview" from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingFeaturesTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void theFirstLaunchSlidesEndInSignUpOrSkip() {
        Intent slides = BackendRule.startedBy(Robolectric.buildActivity(SplashActivity.class).setup().get());
        OnboardingFeaturesActivity features = Robolectric.buildActivity(OnboardingFeaturesActivity.class, slides).setup().get();
        ViewPager pager = features.findViewById(R.id.activity_onboarding_view_pager);
        // The pager must have one page for each title in the resource array.
        assertEquals(features.getResources().getStringArray(R.array.onboarding_features_array_title).length,
                pager.getAdapter().getCount());

        // The right chevron moves the pager on one page; on the first launch the text view keeps
        // reading skip.
        features.findViewById(R.id.chevron_right).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(features.getString(R.string.text_onboarding_skip),
                ((TextView) features.findViewById(R.id.skip_text_view)).getText().toString());

        features.findViewById(R.id.skip_text_view).performClick();
        // Skip starts home and finishes the slides activity.
        assertEquals(HomeActivity.class.getName(), BackendRule.startedBy(features).getComponent().getClassName());
        assertTrue(features.isFinishing());
    }

    @Test
    public void appOverviewFromTheDrawerShowsTheSlidesWithoutSignUp() {
        BackendRule.onboardingSeen();
        // A signed-in user with onboarding already seen opens home directly, with the drawer
        // available.
        backendRule.signedInUser("27820000020", "Bongani Zulu");
        // The menu action is performed directly, without opening the drawer, and home's started
        // intent is used to build the overview.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.navigation_view))
                .getMenu().performIdentifierAction(R.id.nav_app_overview, 0);

        OnboardingFeaturesActivity overview = Robolectric.buildActivity(OnboardingFeaturesActivity.class,
                BackendRule.startedBy(home)).setup().get();
        ViewPager pager = overview.findViewById(R.id.activity_onboarding_view_pager);
        assertEquals(overview.getResources().getStringArray(R.array.onboarding_features_array_title).length,
                pager.getAdapter().getCount());
        // In overview mode the sign-up button is GONE and the skip view reads done.
        assertEquals(android.view.View.GONE, overview.findViewById(R.id.sign_up_button).getVisibility());
        assertEquals(overview.getString(R.string.done),
                ((TextView) overview.findViewById(R.id.skip_text_view)).getText().toString());
        overview.findViewById(R.id.skip_text_view).performClick();
        // Done starts nothing and only finishes the overview.
        assertNull(shadowOf(overview).getNextStartedActivity());
        assertTrue(overview.isFinishing());
    }
}
