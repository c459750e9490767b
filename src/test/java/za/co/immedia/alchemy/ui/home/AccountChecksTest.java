/*
 * Starts home under Robolectric on a tenant with device security and checks the account dialogs it
 * raises: device verification by mail, the device limit, a missing email and updated policies.
 * Before each test a user is signed in with a verified email and a push token is stored. This
 * phone is also registered as a device, and its id is saved on the application user. Each test
 * therefore only changes the backend properties that should trigger its dialog. The shown helper
 * waits for the newest dialog to be of the given class and showing.
 */
package za.co.immedia.alchemy.ui.home;

import android.app.Dialog;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.dialog.FillEmailDialog;
import za.co.immedia.alchemy.ui.dialog.NewDeviceMaxDeviceDialog;
import za.co.immedia.alchemy.ui.dialog.NewDeviceVerifyDeviceDialog;
import za.co.immedia.alchemy.ui.settings.ProfileActivity;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Device and e-mail checks and policy updates, shown by home on a tenant with device security. */
@RunWith(RobolectricTestRunner.class)
public class AccountChecksTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private String userId;

    @Before
    public void signIn() {
        // Set before any home start, so home's device and email checks are active.
        BackendRule.tenantFlag("hasDeviceSecurity", true);
        BackendRule.onboardingSeen();
        userId = backendRule.signedInUser("27820000010", "Naledi Khumalo");
        backendRule.backend.user(userId).addProperty("email", "naledi@example.com");
        // Both spellings of the verified flag are set, so the email checks pass unless a test
        // changes them.
        backendRule.backend.user(userId).addProperty("emailVerified", true);
        backendRule.backend.user(userId).addProperty("EmailVerified", true);
        // this device, registered for push as the sign-in left it
        new SettingsHelper(App.getAppContext(), new Gson()).setPushToken("push-token-2");
        ApplicationUser user = AppHelper.getInstance().getApplicationUser(App.getAppContext());
        // The device id of this phone is stored as registrationId, so home's checks concern this
        // device.
        user.registrationId = backendRule.backend.addDevice(userId, "android");
        AppHelper.getInstance().setApplicationUser(user, App.getAppContext());
    }

    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // Only the latest dialog is checked, so an older dialog of the type hidden under a newer
        // one does not count.
        BackendRule.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewDeviceIsVerifiedByMail() {
        // Marking the device unverified makes home show the verify-device dialog.
        backendRule.backend.user(userId).addProperty("isDeviceVerified", false);
        HomeActivity home = home();

        shown(NewDeviceVerifyDeviceDialog.class).findViewById(R.id.resend_device_verification_email).performClick();
        BackendRule.await(() -> backendRule.backend.mailsSent().size() == 1);
        // Exactly one mail goes out, and its text starts with device:.
        assertTrue(backendRule.backend.mailsSent().get(0).startsWith("device:"));

        // "I've verified" asks the server again (then updates this device's push token):
        // still unverified, the dialog comes back; verified, it does not
        androidx.appcompat.app.AlertDialog sent = shown(androidx.appcompat.app.AlertDialog.class);
        sent.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shown(NewDeviceVerifyDeviceDialog.class);
        backendRule.backend.user(userId).addProperty("isDeviceVerified", true);
        // Counting requests before the click lets the wait require at least two more: the
        // verification check and the push token update.
        int requests = backendRule.backend.requestCount();
        ShadowDialog.getLatestDialog().findViewById(R.id.i_ve_verified_my_device).performClick();
        BackendRule.await(() -> backendRule.backend.requestCount() > requests + 1);
        // Once the server reports the device verified, the verify dialog is closed and not shown
        // again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tooManyDevicesLeadToMyDevices() {
        // A limit of 1 with three devices (this phone plus two more) exceeds the limit.
        backendRule.backend.user(userId).addProperty("allowedNumberOfDevices", 1);
        backendRule.backend.addDevice(userId, "android");
        backendRule.backend.addDevice(userId, "ios");
        HomeActivity home = home();

        shown(NewDeviceMaxDeviceDialog.class).findViewById(R.id.view_my_devices).performClick();
        // The target is compared by class name string, so the activity class need not be imported
        // here.
        assertEquals("za.co.immedia.alchemy.ui.contentmoderation.MyDevicesActivity", BackendRule.startedBy(home).getComponent().getClassName());
    }

    @Test
    public void anAccountWithoutEmailIsAskedToFillItIn() {
        // With the email removed and marked unverified, home asks the user to fill it in.
        backendRule.backend.user(userId).remove("email");
        backendRule.backend.user(userId).addProperty("EmailVerified", false);
        HomeActivity home = home();

        shown(FillEmailDialog.class).findViewById(R.id.open_profile).performClick();
        assertEquals(ProfileActivity.class.getName(), BackendRule.startedBy(home).getComponent().getClassName());
    }

    @Test
    public void updatedPoliciesAreAcceptedOrTheUserSignedOut() {
        // A non-compliant account makes home show the policy dialog.
        backendRule.backend.user(userId).addProperty("isCompliant", false);
        home();
        shown(Dialog.class).findViewById(R.id.tc_dialog_button_accept).performClick();
        // Accepting is expected to mark the user compliant on the backend.
        BackendRule.await(() -> backendRule.backend.user(userId).get("isCompliant").getAsBoolean());

        // Set back to non-compliant and home restarted, so the same dialog appears again for the
        // deny path.
        backendRule.backend.user(userId).addProperty("isCompliant", false);
        home();
        Dialog policy = shown(Dialog.class);
        policy.findViewById(R.id.tc_dialog_button_deny).performClick();
        // Denying signs the user out, leaving no stored application user.
        assertEquals(null, AppHelper.getInstance().getApplicationUser(App.getAppContext()));
    }
}
