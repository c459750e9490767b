package za.co.immedia.alchemy;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.backend.StandInBackend;
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.utils.Settings;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the stand-in backend on the app's backend setting for one test, and signs users in. */
public class BackendRule extends ExternalResource {

    /**
     * JUnit makes a new test object, and with it a new rule, for each test method, so every test
     * starts on its own backend with no users or content left from another.
     */
    public final StandInBackend backend = new StandInBackend("magic828");

    @Override
    protected void before() throws Throwable {
        // a device has an ANDROID_ID; Robolectric's starts out empty
        android.provider.Settings.Secure.putString(App.getAppContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5f1c0a9e3b2d4c67");
        // The backend listens on the base URL the build points the app at, so the app's requests
        // reach it with no change to the app.
        backend.start(BuildConfig.FABRIK_APP_BASE_URL);
        // the player service binds as on a device (Robolectric connects a bound service only when told which)
        RewindMediaPlayerService service = Robolectric.setupService(RewindMediaPlayerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(App.getAppContext(), RewindMediaPlayerService.class), service.onBind(null));
    }

    @Override
    protected void after() {
        // the player is a process-wide singleton; a new process (the next test) starts without one
        if (RewindMediaPlayerJ.getInstance().getExoPlayer() != null) {
            // Released before the field is cleared, because afterwards nothing refers to the
            // player any more.
            RewindMediaPlayerJ.getInstance().getExoPlayer().release();
        }
        try {
            // The singleton is reset through its static field. A renamed field fails the test
            // instead of leaving a player for the next one.
            java.lang.reflect.Field instance = RewindMediaPlayerJ.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        RewindPlaybackState.getInstance().setInstanceNull();
        try {
            // A failing stop is swallowed so that it cannot hide the test's own result.
            backend.stop();
        } catch (Exception ignored) {
        }
    }

    /** Marks the first-run slides as seen, as the splash does on the first launch. */
    public static void onboardingSeen() {
        // This key must match the one the splash reads. With any other key, the launch still goes
        // to the onboarding slides.
        new Settings(App.getAppContext()).setBoolean("com.magic828.magic828.preferences.has.seen.onboarding.3.13.213", true);
    }

    /** A user of the tenant, signed in on this device as the OTP sign-in leaves them. */
    public String signedInUser(String phoneNumber, String fullName) {
        String userId = backend.addUser(phoneNumber, fullName, null);
        JsonObject tokens = backend.signIn(userId);
        // The session is built from the backend's own token response, so the app's requests carry
        // tokens the backend accepts.
        ApplicationUser user = new ApplicationUser(tokens.get("access_token").getAsString(),
                tokens.get("refresh_token").getAsString(), tokens.get("expires_in").getAsInt());
        user.id = userId;
        user.fullName = fullName;
        user.phoneNumber = phoneNumber;
        // The user is stored where the app reads it from, so the next screen built starts as
        // signed in.
        AppHelper.getInstance().setApplicationUser(user, App.getAppContext());
        return userId;
    }

    /** The screen that the activity opens next, once its background requests have come back. */
    public static Intent startedBy(Activity activity) {
        // The intent is only peeked at while waiting, so it is still there for the get below.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Sets one of the tenant's feature flags (TenantConfig, read from bools.xml at start) as another tenant's build has it. */
    public static void tenantFlag(String field, boolean value) {
        try {
            java.lang.reflect.Field flag = za.co.immedia.alchemy.utils.TenantConfig.class.getDeclaredField(field);
            flag.setAccessible(true);
            // Passing null works only because the flag is static. The value holds for everything
            // that reads the flag after this call.
            flag.setBoolean(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the screens' requests come back (a chat list asks for its groups more than once as it opens). */
    public void settle() {
        int before;
        // This returns only after a whole round of 30 idles of 30 ms each (about 0.9 s) in which
        // no new request reached the backend. There is no time limit.
        do {
            before = backend.requestCount();
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        } while (backend.requestCount() != before);
    }

    /** Runs the main looper until the condition holds, as the app's background requests come back. */
    public static void await(BooleanSupplier condition) {
        // The wait is 20 s overall. Each pass idles the main looper and then sleeps 20 ms, so
        // background threads can post their results.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                // fail throws, which ends the loop.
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
