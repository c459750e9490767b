package za.co.immedia.alchemy;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import standin.backend.StandInBackend;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.utils.Settings;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the stand-in backend on the app's backend setting for one test, and signs users in. */
public class BackendRule extends ExternalResource {

    public final StandInBackend backend = new StandInBackend("magic828");

    @Override
    protected void before() throws Throwable {
        backend.start(BuildConfig.FABRIK_APP_BASE_URL);
    }

    @Override
    protected void after() {
        try {
            backend.stop();
        } catch (Exception ignored) {
        }
    }

    /** Marks the first-run slides as seen, as the splash does on the first launch. */
    public static void onboardingSeen() {
        new Settings(App.getAppContext()).setBoolean("com.magic828.magic828.preferences.has.seen.onboarding.3.13.213", true);
    }

    /** A user of the tenant, signed in on this device as the OTP sign-in leaves them. */
    public String signedInUser(String phoneNumber, String fullName) {
        String userId = backend.addUser(phoneNumber, fullName, null);
        JsonObject tokens = backend.signIn(userId);
        ApplicationUser user = new ApplicationUser(tokens.get("access_token").getAsString(),
                tokens.get("refresh_token").getAsString(), tokens.get("expires_in").getAsInt());
        user.id = userId;
        user.fullName = fullName;
        user.phoneNumber = phoneNumber;
        AppHelper.getInstance().setApplicationUser(user, App.getAppContext());
        return userId;
    }

    /** Runs the main looper until the condition holds, as the app's background requests come back. */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
