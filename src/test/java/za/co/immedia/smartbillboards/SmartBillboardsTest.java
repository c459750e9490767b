/*
 * Follows a campaign under Robolectric from the splash screen through two billboard pages to home.
 * The test clears the AppHelper singleton and runs the application's onCreate again before seeding
 * a phone billboard and a poll billboard, then builds SmartBillboardActivity from the intent the
 * splash starts. page finds a pager fragment of a given type that already has a view, and each
 * step idles the looper first so that page exists. The poll answer is checked on screen and in the
 * backend's form answers and per-device telemetry.
 */
package za.co.immedia.smartbillboards;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.splash.SplashActivity;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.smartbillboards.activities.SmartBillboardActivity;
import za.co.immedia.smartbillboards.fragments.PhoneBillboardFragment;
import za.co.immedia.smartbillboards.fragments.PollBillboardFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The campaign billboards the splash shows: a call, a poll vote and its results, telemetry (with the device id), then home. */
@RunWith(RobolectricTestRunner.class)
public class SmartBillboardsTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private static View page(SmartBillboardActivity billboards, Class<? extends Fragment> type) {
        for (Fragment fragment : billboards.getSupportFragmentManager().getFragments()) {
            // Only fragments with a view count, since a pager can hold a fragment whose view is
            // not yet created; with no match the test fails with the page type's name.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aPollVoteShowsTheResultsAndDismissGoesHome() throws ReflectiveOperationException {
        // a new process on a device with its ANDROID_ID (BackendRule gives one): the app starts, no NetworkManager yet
        java.lang.reflect.Field appHelper = AppHelper.class.getDeclaredField("instance");
        // Clearing the private static instance field by reflection lets onCreate build the helper
        // again before the splash runs.
        appHelper.setAccessible(true);
        appHelper.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();
        BackendRule.onboardingSeen();
        // A one-question poll with two options; the left and right poll buttons are expected to
        // show them in order, Yes first.
        JsonArray poll = JsonParser.parseString("[{\"id\":\"q-poll\",\"metaData\":{\"options\":[\"Yes\",\"No\"]}}]").getAsJsonArray();
        // the call billboard, first, has no form (a null apiUrl)
        backendRule.backend.addBillboard("bb-phone", 3, "0215551234", null, new JsonArray());
        backendRule.backend.addBillboard("bb-poll", 4, "", "poll-1", poll);

        Intent shown = BackendRule.startedBy(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(SmartBillboardActivity.class.getName(), shown.getComponent().getClassName());
        SmartBillboardActivity billboards = Robolectric.buildActivity(SmartBillboardActivity.class, shown).setup().get();
        // Idling for 800 ms runs posted and delayed main-thread tasks in that window, so the first
        // page is in place before its call button is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        page(billboards, PhoneBillboardFragment.class).findViewById(R.id.call_button).performClick();
        assertEquals("tel:0215551234", BackendRule.startedBy(billboards).getDataString());

        ((ViewPager) billboards.findViewById(R.id.activity_featured_view_pager)).setCurrentItem(1, false);
        // Moving to page 1 without smooth scrolling, then idling again, is expected to log
        // bb-poll:1 to telemetry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        BackendRule.await(() -> backendRule.backend.telemetry().contains("bb-poll:1"));

        View pollPage = page(billboards, PollBillboardFragment.class);
        assertEquals("Yes", text(pollPage, R.id.poll_left_option));
        pollPage.findViewById(R.id.poll_left_option).performClick();
        // One vote out of one makes the chosen option 100% and the other 0%.
        BackendRule.await(() -> "100%".equals(text(pollPage, R.id.poll_left_option)));
        assertEquals("0%", text(pollPage, R.id.poll_right_option));
        assertEquals(1, backendRule.backend.formAnswers("poll-1").size());
        String device = Settings.Secure.getString(billboards.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The ANDROID_ID read here is matched against the telemetry stored per device, showing the
        // poll event carries this device's id.
        assertTrue(backendRule.backend.telemetryFrom(device).contains("bb-poll:3"));

        billboards.findViewById(R.id.close_billboard_button).performClick();
        // Closing the billboards is expected to start HomeActivity.
        assertEquals(HomeActivity.class.getName(), BackendRule.startedBy(billboards).getComponent().getClassName());
    }
}
