/*
 * Opens the support and about screens the way the home drawer does: fromDrawer builds
 * HomeActivity, fires a drawer menu item and returns the intent it started, which each test then
 * passes in to build the target activity. The support test seeds two categories, checks that an
 * empty description blocks sending, then sends and reads the stored request back. The credits test
 * checks the version text and one tenant link.
 */
package za.co.immedia.alchemy.ui.support;

import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.about.AboutActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Request support and about, from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private static android.content.Intent fromDrawer(int item) {
        BackendRule.onboardingSeen();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        // Handing this intent to buildActivity gives the screen the same action and extras the
        // drawer sets.
        return BackendRule.startedBy(home);
    }

    @Test
    public void aSupportRequestIsSentUnderTheChosenCategory() {
        backendRule.backend.addSupportCategory("General", "General question");
        backendRule.backend.addSupportCategory("Billing", "Billing");
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, fromDrawer(R.id.nav_request_support))
                .setup().visible().get();
        Spinner categories = support.findViewById(R.id.support_category_dropdown);
        BackendRule.await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        // Position 1 is the second seeded category, so the request is expected to be stored with
        // type Billing, its first argument.
        categories.setSelection(1);
        ((EditText) support.findViewById(R.id.support_name_input)).setText("Thandi");
        ((EditText) support.findViewById(R.id.support_email_input)).setText("thandi@example.com");

        // the description is required
        support.findViewById(R.id.request_support_button).performClick();
        assertTrue(((EditText) support.findViewById(R.id.support_description_input)).getError() != null);
        // The activity staying open shows the click was rejected; the count of one request checked
        // later shows nothing was stored for it.
        assertFalse(support.isFinishing());

        ((EditText) support.findViewById(R.id.support_description_input)).setText("The stream stops");
        support.findViewById(R.id.request_support_button).performClick();
        // The activity finishing is the sign that the request went through, after which exactly
        // one stored request is expected.
        BackendRule.await(support::isFinishing);
        assertEquals(1, backendRule.backend.supportRequests().size());
        assertEquals("Billing", backendRule.backend.supportRequests().get(0).get("type").getAsString());
        assertEquals("The stream stops", backendRule.backend.supportRequests().get(0).get("description").getAsString());
    }

    @Test
    public void creditsShowTheVersionAndTheTenantsLinks() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, fromDrawer(R.id.nav_credits)).setup().get();
        // The version is matched by containment, so any label text around it does not matter.
        assertTrue(((android.widget.TextView) about.findViewById(R.id.app_version_text_view)).getText().toString()
                .contains("3.13.213"));
        about.findViewById(R.id.tenant_twitter_image_view).performClick();
        // The link is compared to the string resource rather than a literal, so the check follows
        // whatever that resource holds.
        assertEquals(about.getString(R.string.link_twitter_full), BackendRule.startedBy(about).getDataString());
    }
}
