/*
 * Opens the dial board popup from home's menu item under Robolectric and checks two things: a
 * contact click starts the dialler, and the panic button works only for a signed-in user. Two
 * contacts are seeded before each test. openDialBoard waits until both are loaded in the popup's
 * list. panicPreference reads the flag the app keeps in shared preferences once a panic alert is
 * raised.
 */
package za.co.immedia.alchemy.ui.dialboard;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dial board from home's phone icon, and the panic button in it. */
@RunWith(RobolectricTestRunner.class)
public class DialBoardTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Before
    public void contacts() {
        // Two contacts in a fixed order, so index 1 in the list is the second one, whose number
        // the dial test expects.
        BackendRule.onboardingSeen();
        backendRule.backend.addDialBoardContact("c1", "Studio line", "0215551234");
        backendRule.backend.addDialBoardContact("c2", "News desk", "0215555678");
    }

    private static View openDialBoard(HomeActivity home) {
        shadowOf(home).clickMenuItem(R.id.action_dial_board);
        // The board is found as the application's most recent popup window and cast to
        // DialBoardWindow.
        DialBoardWindow window = (DialBoardWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView contacts = window.getContentView().findViewById(R.id.recycler_view);
        // Both seeded contacts must be bound before the board's view is handed back.
        BackendRule.await(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 2);
        return window.getContentView();
    }

    private static boolean panicPreference() {
        // The stored value falls back to false when the key was never written, as in the
        // signed-out test.
        return App.getAppContext().getSharedPreferences("PanicAlertPrefrences", Context.MODE_PRIVATE)
                .getBoolean("panicAlertActivated", false);
    }

    @Test
    public void aContactIsHandedToTheDialler() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView contacts = openDialBoard(home).findViewById(R.id.recycler_view);
        // A measure and a layout at 1000 by 1000 attach the rows as children; child 1 is the
        // second seeded contact.
        contacts.measure(0, 0);
        contacts.layout(0, 0, 1000, 1000);
        contacts.getChildAt(1).performClick();

        Intent dial = BackendRule.startedBy(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number goes to the dialler in a tel: URI with the DIAL action, not a direct call.
        assertEquals("tel:0215555678", dial.getDataString());
    }

    @Test
    public void aSignedInUserRaisesAPanicAlertAfterConfirming() {
        String userId = backendRule.signedInUser("27820000040", "Zanele Ndlovu");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View board = openDialBoard(home);
        assertEquals(View.VISIBLE, board.findViewById(R.id.panic_button_layout).getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.disabled_overlay).getVisibility());

        board.findViewById(R.id.request_support_button).performClick();
        // The confirmation is a fragment tagged CustomDialog; idling the looper commits it before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CustomDialog");
        confirm.getDialog().findViewById(R.id.positive_button).performClick();
        // The preference flag turning true is what the wait watches for; the backend is then
        // expected to show the same flag on the user.
        BackendRule.await(DialBoardTest::panicPreference);
        assertTrue(backendRule.backend.user(userId).get("panicAlertActivated").getAsBoolean());
    }

    @Test
    public void signedOutThePanicButtonIsRefused() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View board = openDialBoard(home);
        // Signed out, an overlay covers the panic button, the support button does not take clicks
        // and no alert is recorded.
        assertEquals(View.VISIBLE, board.findViewById(R.id.disabled_overlay).getVisibility());
        assertFalse(board.findViewById(R.id.request_support_button).isClickable());
        assertFalse(panicPreference());
    }
}
