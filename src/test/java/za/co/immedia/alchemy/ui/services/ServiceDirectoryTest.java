/*
 * Drives the directory tab of HomeActivity under Robolectric against a backend seeded through
 * BackendRule with two categories and two businesses, both under the first category. directoryTab
 * seeds data, builds and shows the home screen and switches tabs. openPlumbers taps the first
 * category row and returns the listings list once it holds two entries. row lays a RecyclerView
 * out so its view holders exist. Each test uses these helpers in that order, since a listing row
 * can only be found after the category click and a layout pass.
 */
package za.co.immedia.alchemy.ui.services;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service directory tab, from categories to a business, with search and likes. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDirectoryTest {

    /**
     * A new rule per test; its backend field is what the helpers seed and what the assertions read
     * back, such as the like count.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    private static View row(RecyclerView list, int position) {
        // Measuring and laying the list out at a fixed 1000 by 2000 pixels makes it bind its rows;
        // without this no view holder would be found for the position. Running it again before
        // each lookup also picks up adapter changes such as a filtered search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private HomeActivity directoryTab() {
        // All seeding happens before buildActivity, so the data is in place when the screens first
        // load it.
        BackendRule.onboardingSeen();
        backendRule.backend.addDirectoryCategory("c1", "Plumbers");
        backendRule.backend.addDirectoryCategory("c2", "Doctors");
        backendRule.backend.addBusiness("c1", "b1", "Acme Plumbing", "0211234567", "info@acme.example", "-33.9", "18.4");
        backendRule.backend.addBusiness("c1", "b2", "Best Drains", "0217654321", "hello@drains.example", "-33.8", "18.5");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_directory);
        // Idling the main looper runs the work queued by the tab switch, such as the fragment
        // transaction, before the caller looks up directory views.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static RecyclerView openPlumbers(HomeActivity home) {
        RecyclerView categories = home.findViewById(R.id.rc_service_categories);
        // The first category row is expected to be the one holding both seeded businesses, which
        // is why the listings wait expects a count of 2 rather than 0.
        BackendRule.await(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        row(categories, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView listings = home.findViewById(R.id.rc_service_listings);
        BackendRule.await(() -> listings.getAdapter() != null && listings.getAdapter().getItemCount() == 2);
        return listings;
    }

    @Test
    public void aBusinessIsFoundCalledAndOpened() {
        HomeActivity home = directoryTab();
        RecyclerView listings = openPlumbers(home);

        ((SearchView) home.findViewById(R.id.sv_service_listings)).setQuery("best", false);
        // Of the two listings only one name contains the query, so the filtered list is expected
        // to shrink to one row, and position 0 is then that business.
        BackendRule.await(() -> listings.getAdapter().getItemCount() == 1);
        row(listings, 0).findViewById(R.id.iv_service_dir_business_action_call).performClick();
        Intent call = BackendRule.startedBy(home);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dial intent carries the second business's number as a tel: URI, showing the
        // remaining row is the one the search matched.
        assertEquals("tel:0217654321", call.getDataString());

        row(listings, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Best Drains", text(home.getWindow().getDecorView(), R.id.tv_service_dir_business_title));
    }

    @Test
    public void aLikeNeedsASignedInUserAndIsOnePerUser() {
        HomeActivity home = directoryTab();
        RecyclerView listings = openPlumbers(home);
        row(listings, 0).findViewById(R.id.iv_service_dir_business_likes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no signed-in user the like tap shows a dialog and records nothing, so the count for
        // the first business stays 0.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, backendRule.backend.likes("b1"));

        ShadowDialog.getLatestDialog().dismiss();
        backendRule.signedInUser("27820000050", "Kagiso Molefe");
        row(listings, 0).findViewById(R.id.iv_service_dir_business_likes).performClick();
        // The row is fetched and laid out again on each check so its label reflects the updated
        // count.
        BackendRule.await(() -> text(row(listings, 0), R.id.tv_service_dir_business_likes).contains("(1)"));
        assertEquals(1, backendRule.backend.likes("b1"));
        row(listings, 0).findViewById(R.id.iv_service_dir_business_likes).performClick();
        // A second tap by the same user is expected to take the count back to 0 rather than up to
        // 2, which is the one-like-per-user rule.
        BackendRule.await(() -> backendRule.backend.likes("b1") == 0);
    }
}
