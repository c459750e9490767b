/*
 * Runs HomeActivity's presenter against the backend that BackendRule provides and checks how two
 * failing answers to a profile update are handled. In the first test the backend expires the
 * access tokens: the update still ends with its confirmation toast, and the stored user then holds
 * a different token. In the second test the backend blocks the user, and the stored user must
 * become null. Each test marks onboarding as seen and signs a user in before it builds the
 * activity.
 */
package za.co.immedia.alchemy.ui.home;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** The rules the presenters rest on: 401 refreshes the access token and retries, 403 signs the user out. */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterRulesTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * Reads the user stored on the device, which is null once signed out. It is read again at each
     * call so every assert sees the current state.
     */
    private static ApplicationUser storedUser() {
        return AppHelper.getInstance().getApplicationUser(App.getAppContext());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheRequestRetried() {
        BackendRule.onboardingSeen();
        backendRule.signedInUser("+27820000002", "Sipho Dlamini");
        // Taken before the backend expires the tokens, so the last assert can show that the token
        // was replaced.
        String expiredToken = storedUser().accessToken;
        backendRule.backend.expireAccessTokens();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.homePresenter.updateCurrentUser("2026-12-11T08:00:00Z");

        String updated = home.getString(R.string.msg_profile_update_confirmation);
        // The confirmation toast marks the update as done, so the stored token is compared only
        // after the retried request has finished.
        BackendRule.await(() -> ShadowToast.showedToast(updated));
        assertNotNull(storedUser());
        assertNotEquals(expiredToken, storedUser().accessToken);
    }

    @Test
    public void aForbiddenAnswerSignsTheUserOut() {
        BackendRule.onboardingSeen();
        String userId = backendRule.signedInUser("+27820000003", "Lerato Mokoena");
        backendRule.backend.blockUser(userId);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.homePresenter.updateCurrentUser("2026-12-11T08:00:00Z");

        // Nothing on screen is awaited here; the sign-out shows only as the stored user turning
        // null.
        BackendRule.await(() -> storedUser() == null);
    }
}
