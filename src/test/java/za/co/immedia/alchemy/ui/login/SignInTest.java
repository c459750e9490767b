/*
 * Walks the phone-number sign-in through real activities built by Robolectric, with BackendRule
 * supplying the users and the texted codes. enterNumber goes the first-launch way: splash, then
 * the slides, then Sign me up, then the number. typeNumber alone serves a LoginActivity opened
 * directly. Each screen is built from the intent the screen before it started, so extras pass
 * along as they would in the app. The tests cover a known number with the right code, a return to
 * a requested tab, codes that are short, wrong or replaced, and an unknown number that has to
 * register and accept the agreements first.
 */
package za.co.immedia.alchemy.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.news.NewsFragment;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.ui.register.RegisterFragment;
import za.co.immedia.alchemy.ui.splash.SplashActivity;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in with a phone number, agreements, registration and OTP, from the first launch. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Country code 27 followed by the nine digits that typeNumber types with ZA chosen. The
     * backend's user and codeSentTo are keyed by this same string.
     */
    private static final String NUMBER = "27821234567";

    @Rule
    public BackendRule backendRule = new BackendRule();

    /** First launch: the slides, then "Sign me up", then the number typed in. */
    private LoginActivity enterNumber() {
        // On a fresh install the splash screen starts the slides; that intent is what the features
        // activity is built from.
        Intent slides = BackendRule.startedBy(Robolectric.buildActivity(SplashActivity.class).setup().get());
        OnboardingFeaturesActivity features = Robolectric.buildActivity(OnboardingFeaturesActivity.class, slides).setup().get();
        features.findViewById(R.id.sign_up_button).performClick();
        // LoginActivity is built from the intent that the sign-up click started, so it gets
        // whatever extras that path adds.
        return typeNumber(Robolectric.buildActivity(LoginActivity.class, BackendRule.startedBy(features)).setup().get());
    }

    /**
     * The country is set before the digits are typed, so the picker's code and the local number
     * are both in place when continue is clicked.
     */
    private static LoginActivity typeNumber(LoginActivity login) {
        ((CountryCodePicker) login.findViewById(R.id.country_code_picker)).setCountryForNameCode("ZA");
        ((EditText) login.findViewById(R.id.phone_edit_text)).setText("821234567");
        login.findViewById(R.id.continue_button).performClick();
        return login;
    }

    /**
     * Fails at once if the previous screen started anything other than the OTP screen, for example
     * when the number led to registration instead.
     */
    private OtpActivity otpScreen(Activity from) {
        Intent next = BackendRule.startedBy(from);
        assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OtpActivity.class, next).setup().get();
    }

    /**
     * Types the code and submits it without waiting; callers await whatever result they expect.
     */
    private static void confirm(OtpActivity otp, String code) {
        ((EditText) otp.findViewById(R.id.otp_edit_text)).setText(code);
        otp.findViewById(R.id.confirm_button).performClick();
    }

    private static ApplicationUser signedInUser() {
        return AppHelper.getInstance().getApplicationUser(App.getAppContext());
    }

    @Test
    public void aKnownNumberSignsInWithTheCodeTextedToIt() {
        // addUser returns the backend's id for the user, which is later compared with the id of
        // the stored user.
        String userId = backendRule.backend.addUser(NUMBER, "Thandi Nkosi", "thandi@example.com");
        // the token Firebase hands the app for this install
        new SettingsHelper(App.getAppContext(), new Gson()).setPushToken("push-token-1");

        OtpActivity otp = otpScreen(enterNumber());
        confirm(otp, backendRule.backend.codeSentTo(NUMBER));

        // A right code starts home and stores the user that the backend added, with the backend's
        // full name.
        assertEquals(HomeActivity.class.getName(), BackendRule.startedBy(otp).getComponent().getClassName());
        assertEquals(userId, signedInUser().id);
        assertEquals("Thandi Nkosi", signedInUser().fullName);
        // Device registration is awaited because it may arrive after home has started; the user is
        // expected to have exactly one device.
        BackendRule.await(() -> backendRule.backend.devicesOf(userId).size() == 1);
    }

    @Test
    public void aSignInAskedForByATabReturnsHomeOnThatTab() {
        // A null email is passed; this test needs only the phone number.
        backendRule.backend.addUser(NUMBER, "Thandi Nkosi", null);
        BackendRule.onboardingSeen();
        // Login is opened directly with SELECTED_TAB set to news, the way a tab that needs a
        // sign-in opens it. Onboarding is marked as seen because the slides are skipped here.
        OtpActivity otp = otpScreen(typeNumber(Robolectric.buildActivity(LoginActivity.class,
                new Intent(App.getAppContext(), LoginActivity.class).putExtra(LoginActivity.SELECTED_TAB, R.id.navigation_news))
                .setup().get()));
        confirm(otp, backendRule.backend.codeSentTo(NUMBER));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, BackendRule.startedBy(otp)).setup().get();
        // Idling the main looper lets home apply the requested tab before the selected item and
        // the fragment are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_news, ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof NewsFragment);
    }

    @Test
    public void aShortOrWrongCodeGetsNoSession() {
        backendRule.backend.addUser(NUMBER, "Thandi Nkosi", null);
        OtpActivity otp = otpScreen(enterNumber());

        // Five digits are refused by the screen itself: the error shows on the input layout and no
        // request is needed.
        confirm(otp, "12345");
        assertEquals("Please enter a valid token.",
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) otp.findViewById(R.id.otp_input_layout)).getError()));

        String code = backendRule.backend.codeSentTo(NUMBER);
        // Picks a six-digit code that is certain to differ from the one sent: 000000, or 111111
        // when the sent code happens to be 000000.
        confirm(otp, code.equals("000000") ? "111111" : "000000");
        // A refused code shows an alert dialog; the screen starts no activity and no user is
        // stored.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(otp).peekNextStartedActivity());
        assertNull(signedInUser());

        // a new code replaces the first, which then gets no token either
        otp.findViewById(R.id.resend_otp_text_view).performClick();
        // Waits until the resend has replaced the code at the backend before the old code is tried
        // again.
        BackendRule.await(() -> !code.equals(backendRule.backend.codeSentTo(NUMBER)));
        confirm(otp, code);
        BackendRule.await(() -> ShadowDialog.getLatestDialog().isShowing());
        assertNull(signedInUser());
    }

    @Test
    public void anUnknownNumberRegistersAfterAcceptingTheAgreements() {
        LoginActivity login = enterNumber();
        // An unknown number makes the login screen show RegisterFragment in its container instead
        // of starting the OTP screen.
        BackendRule.await(() -> login.getSupportFragmentManager().findFragmentById(R.id.base_settings_container) instanceof RegisterFragment);
        RegisterFragment register = (RegisterFragment) login.getSupportFragmentManager().findFragmentById(R.id.base_settings_container);
        BackendRule.await(() -> register.getView() != null);

        register.getView().findViewById(R.id.terms_text_view).performClick();
        // The regex removes everything before the last "/pages/", so the assert holds under any
        // base path; for example "/app/pages/terms" becomes "/pages/terms".
        assertEquals("/pages/terms", BackendRule.startedBy(login).getData().getPath().replaceFirst(".*(?=/pages/)", ""));

        ((EditText) register.getView().findViewById(R.id.username_edit_text)).setText("Sipho Dlamini");
        register.getView().findViewById(R.id.continue_button).performClick();
        // the age switch and the agreement switch must be on first
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The backend has no code for the number, so no code was requested while the switches were
        // off.
        assertNull(backendRule.backend.codeSentTo(NUMBER));

        ((android.widget.CompoundButton) register.getView().findViewById(R.id.age_permission_switch)).setChecked(true);
        ((android.widget.CompoundButton) register.getView().findViewById(R.id.eula_switch)).setChecked(true);
        register.getView().findViewById(R.id.continue_button).performClick();

        OtpActivity otp = otpScreen(login);
        assertNotNull(backendRule.backend.codeSentTo(NUMBER));
        confirm(otp, backendRule.backend.codeSentTo(NUMBER));
        // The intent is not inspected; the stored user's full name is what shows that registration
        // completed.
        BackendRule.startedBy(otp);
        assertEquals("Sipho Dlamini", signedInUser().fullName);
    }
}
