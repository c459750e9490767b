/*
 * Exercises buying a subscription plan and the subscriber check under Robolectric, against the
 * backend that BackendRule seeds and reads back and the store that PlayStore drives through static
 * calls. Before each test, the backend and the store both list one monthly plan under the same
 * product id. Screens show the backend's title next to the store's price. One test walks home,
 * settings and the subscriptions screen and pays. A second checks the subscriber answer for a
 * signed-out user, an unpaid purchase and a backend-side subscription. A third posts receipts
 * straight through SubscriptionsApiCallFactory, and each asynchronous outcome is waited for with
 * BackendRule.await on a condition.
 */
package za.co.immedia.alchemy.subscriptions;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import standin.billing.PlayStore;
import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.remote.api.factory.SubscriptionsApiCallFactory;
import za.co.immedia.alchemy.remote.dto.SubscriptionReceiptDto;
import za.co.immedia.alchemy.remote.misc.NoResponseBodyApiCallback;
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper;
import za.co.immedia.alchemy.subscriptions.ui.SubscriptionsActivity;
import za.co.immedia.alchemy.subscriptions.ui.bottomsheets.SubscriptionPurchaseBottomSheet;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.settings.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Subscriptions: buying a plan in the store, and premium content that opens only for subscribers. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh rule and a fresh
     * backend to seed and inspect.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    @Before
    public void aPremiumTenantSellsOnePlan() {
        BackendRule.onboardingSeen();
        // Premium gating is switched on for the tenant before any activity is built, so the
        // screens and the sheet see it from their first load.
        BackendRule.tenantFlag("hasPremiumForMixContent", true);
        // The product id here must equal the one given to PlayStore below, because the offer shown
        // pairs the two. The first test expects the backend's title ("Premium monthly") rather
        // than the store's longer title, together with the store's price ("R 49.99").
        backendRule.backend.subscriptions.addSubscription("monthly", "premium_monthly", "Premium monthly",
                "Every premium show and podcast", 1);
        // PlayStore is used through static methods, so it is cleared before the plan is added
        // again, which keeps products and armed purchases from an earlier test out of this one.
        PlayStore.clear();
        PlayStore.addSubscription("premium_monthly", "Premium monthly (Magic 828)", "Premium content", "R 49.99");
    }

    /** The plans on sale in a list (sheet or screen), once the backend and the store have answered. */
    private static LinearLayout plans(View screen) {
        // The list is filled only after the backend and the store have answered, so this waits
        // until it has at least one child. Callers then take child 0 as the single plan on sale.
        LinearLayout plans = screen.findViewById(R.id.container);
        BackendRule.await(() -> plans.getChildCount() > 0);
        return plans;
    }

    /**
     * Turns the callback of SubscriptionHelper.checkSubscription into a plain boolean. The
     * one-element array is needed because a lambda can only capture effectively final locals, and
     * null in it means "no answer yet". Because of that, await returns only once a real answer has
     * arrived, and the unboxing on return never meets null.
     */
    private static boolean subscribed(HomeActivity home) {
        Boolean[] subscribed = {null};
        SubscriptionHelper.checkSubscription(home, isSubscribed -> subscribed[0] = isSubscribed);
        BackendRule.await(() -> subscribed[0] != null);
        return subscribed[0];
    }

    @Test
    public void aPlanBoughtFromSettingsIsRecordedAndShownAsTheCurrentPlan() {
        // The returned id is the key for reading the user's record back from the backend after the
        // purchase.
        String userId = backendRule.signedInUser("27820000370", "Lerato Dlamini");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // Robolectric does not launch the activities an activity starts, so each next screen is
        // built by hand from the intent its predecessor fired, as returned by
        // BackendRule.startedBy.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, BackendRule.startedBy(home)).setup().get();
        settings.findViewById(R.id.row_item_subscriptions).performClick();
        SubscriptionsActivity screen = Robolectric.buildActivity(SubscriptionsActivity.class,
                BackendRule.startedBy(settings)).setup().get();

        TextView plan = screen.findViewById(R.id.subscription_type);
        // Before any purchase, the current-plan label reads "No subscription".
        assertEquals("No subscription", plan.getText().toString());
        View offer = plans(screen.getWindow().getDecorView()).getChildAt(0);
        assertEquals("Premium monthly", ((TextView) offer.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals("R 49.99", ((TextView) offer.findViewById(R.id.price_text_view)).getText().toString());

        // Arms the store so the next purchase flow completes as paid. The second test leaves this
        // out, and its purchase stays unpaid.
        PlayStore.payNextPurchase();
        offer.findViewById(R.id.container).performClick();
        JsonObject user = backendRule.backend.user(userId);
        // The label changes to the plan's title only after the purchase has gone through, so
        // waiting on it orders the backend assertions after the receipt is recorded.
        BackendRule.await(() -> "Premium monthly".equals(plan.getText().toString()));
        assertTrue(user.get("isSubscribed").getAsBoolean());
        // Exactly one subscription entry means the purchase was recorded once, not once per
        // callback.
        assertEquals(1, user.getAsJsonArray("subscriptions").size());
        assertEquals("R 49.99", ((TextView) screen.findViewById(R.id.subscription_card_view)
                .findViewById(R.id.price_text_view)).getText().toString());
        // Only the prefix is checked, since the renewal date itself depends on when the test runs.
        assertTrue(((TextView) screen.findViewById(R.id.renewal_date_text_view)).getText().toString().startsWith("Renews on "));
    }

    @Test
    public void premiumOpensForASubscriberAndOffersTheSheetToOthersWhereAnUnpaidPurchaseChangesNothing() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No one is signed in yet, and the check answers false. The message labels the assertion
        // if it fails.
        assertFalse("signed out", subscribed(home));

        String userId = backendRule.signedInUser("27820000371", "Sipho Ndlovu");
        // Being signed in alone is not enough, and the answer stays false.
        assertFalse(subscribed(home));
        List<Boolean> afterSheet = new ArrayList<>();
        // The dismiss listener runs the check again and appends its answer, so afterSheet stays
        // empty until the sheet closes and then holds the post-sheet state.
        SubscriptionPurchaseBottomSheet.newBuilder(home)
                .setOnDismissDialogListener(() -> SubscriptionHelper.checkSubscription(home, afterSheet::add))
                .show();
        // show() commits a fragment transaction on the main looper. Idling runs it, so the sheet
        // can be found by its TAG.
        shadowOf(Looper.getMainLooper()).idle();
        SubscriptionPurchaseBottomSheet sheet = (SubscriptionPurchaseBottomSheet)
                home.getSupportFragmentManager().findFragmentByTag(SubscriptionPurchaseBottomSheet.TAG);
        View offer = plans(sheet.requireView()).getChildAt(0);

        offer.findViewById(R.id.container).performClick();  // the store's payment screen is left unpaid
        // Without payNextPurchase, the app reports the unpaid purchase with this toast, and the
        // test waits for that text to be the latest toast.
        BackendRule.await(() -> home.getString(R.string.subscription_not_paid).equals(ShadowToast.getTextOfLatestToast()));
        // An unpaid purchase leaves the sheet open.
        assertTrue(sheet.isAdded());
        // The back button dismisses the sheet, which fires the listener set above.
        sheet.requireView().findViewById(R.id.button_back).performClick();
        BackendRule.await(() -> !afterSheet.isEmpty());
        assertFalse(afterSheet.get(0));
        // The record has no "subscriptions" key at all, not merely an empty array.
        assertFalse(backendRule.backend.user(userId).has("subscriptions"));

        // The subscription is written straight into the backend, bypassing the store. The check
        // turning true shows that it consults the backend.
        backendRule.backend.subscriptions.subscribe(userId, "premium_monthly");
        assertTrue(subscribed(home));
    }

    @Test
    public void aReceiptForAProductNotOnSaleOrOneAlreadyUsedIsRefused() {
        String userId = backendRule.signedInUser("27820000372", "Naledi Mokoena");
        // A first receipt for a plan on sale is accepted, so there is no HTTP status.
        assertNull(sendReceipt(new SubscriptionReceiptDto("premium_monthly", "token-1", "GPA.1", "za.co.immedia.alchemy", "Android")));
        // The same purchase token again is refused with 409.
        assertEquals(Integer.valueOf(409), sendReceipt(
                new SubscriptionReceiptDto("premium_monthly", "token-1", "GPA.1", "za.co.immedia.alchemy", "Android")));
        // A product id that the backend does not sell is refused with 400.
        assertEquals(Integer.valueOf(400), sendReceipt(
                new SubscriptionReceiptDto("premium_yearly", "token-2", "GPA.2", "za.co.immedia.alchemy", "Android")));
        // Only the first receipt was stored, so neither refusal added an entry.
        assertEquals(1, backendRule.backend.user(userId).getAsJsonArray("subscriptions").size());
    }

    /** Sends the receipt as the app does after a purchase; returns the HTTP status of a refusal, or null. */
    private static Integer sendReceipt(SubscriptionReceiptDto receipt) {
        // The slot holds "ok" on success or the Throwable on error, and it stays null until the
        // call ends, which is what the await below waits for.
        Object[] outcome = {null};
        SubscriptionsApiCallFactory.sendReceipt("magic828", receipt, new NoResponseBodyApiCallback() {
            @Override
            public void onSuccess() {
                outcome[0] = "ok";
            }

            @Override
            public void onError(Throwable error) {
                outcome[0] = error;
            }
        });
        BackendRule.await(() -> outcome[0] != null);
        // Only an HttpException yields its status code. Success and any other kind of error both
        // give null.
        return outcome[0] instanceof HttpException ? ((HttpException) outcome[0]).code() : null;
    }
}
