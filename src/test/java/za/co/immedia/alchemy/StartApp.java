/*
 * Builds the launcher activity the package manager resolves, then repeatedly waits on the current
 * screen and builds the activity it started, stopping at the first screen that is still open after
 * setup or at a screen that finished without starting one. Before launch, start() seeds one live
 * stream and the tenant flag, and signs a user in when asked. It then prints the reached screen's
 * title, its bottom tabs and its visible texts. It asserts nothing; the printed lines are the
 * result.
 */
package za.co.immedia.alchemy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the app in Robolectric the way Android does (App, then the launcher
 * activity that the manifest names) against the stand-in backend, follows it to the first screen that stays,
 * and prints that screen and what it shows. -Dstart.signedIn=true starts as a returning, signed-in user;
 * -Dstart.globalLabs=true runs it as a GlobalLabs tenant (the tenant flag is_global_labs_tenant).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Before each run the rule starts the backend and binds the player service; after it, the rule
     * releases the player, clears the playback singletons and stops the backend.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void start() {
        // Seeded before any activity is built, so screens that ask the backend for live streams
        // get one in their first answer.
        backendRule.backend.addLiveStream("The Breakfast Show", "Magic 828", "http://localhost:18089/live.mp3");
        // Boolean.getBoolean reads a system property and gives false when it is absent, so without
        // -Dstart.globalLabs the flag is set to false rather than left as the build has it.
        BackendRule.tenantFlag("globalLabsTenant", Boolean.getBoolean("start.globalLabs"));
        // The onboarding flag and the user are stored before the launcher activity is built;
        // StartTest shows the splash then routes to home rather than to the onboarding slides.
        if (Boolean.getBoolean("start.signedIn")) {
            BackendRule.onboardingSeen();
            backendRule.signedInUser("+27821234567", "Demo Listener");
        }

        // The launcher is resolved as a device's launcher would resolve it, not named in code; the
        // first match is used, and an empty result throws IndexOutOfBoundsException at get(0).
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(App.getAppContext().getPackageName());
        List<ResolveInfo> found = App.getAppContext().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(App.getAppContext(), found.get(0).activityInfo.name);
        System.out.println("App: " + App.getInstance().getClass().getName());

        // setup() runs create, start, post-create, resume and visible, so a screen that starts
        // another and finishes during onCreate is already finishing when get() returns.
        Activity screen = Robolectric.buildActivity(classOf(launcher), launcher).setup().get();
        System.out.println("Launcher: " + screen.getClass().getSimpleName());
        // The launcher is always waited on, so a launcher that neither finishes nor starts
        // anything makes await fail on its timeout. Trace: splash starts onboarding, which stays
        // open after setup, so the loop breaks with onboarding as the reached screen.
        while (true) {
            // The lambda needs an effectively final copy, because the loop reassigns screen.
            Activity current = screen;
            BackendRule.await(() -> current.isFinishing() || shadowOf(current).peekNextStartedActivity() != null);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                break;
            }
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            System.out.println("Started: " + screen.getClass().getSimpleName());
            // A screen that finished during its own setup only forwarded, so the loop goes round
            // to wait for the screen it started.
            if (!screen.isFinishing()) {
                break;
            }
        }
        BackendRule.await(() -> true);
        System.out.println("Reached: " + screen.getClass().getSimpleName() + " — \"" + screen.getTitle() + "\"");
        // findViewById gives null on screens without the bottom navigation, so Tabs is printed
        // only for screens that have it.
        BottomNavigationView tabs = screen.findViewById(R.id.bottom_navigation);
        if (tabs != null) {
            Menu menu = tabs.getMenu();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                titles.add(menu.getItem(i).getTitle().toString());
            }
            System.out.println("Tabs: " + titles);
        }
        List<String> texts = new ArrayList<>();
        // Starting at the decor view takes in the toolbar title as well as the content views.
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Shows: " + texts);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // getComponent() is null for an intent without an explicit component, which would
            // throw here rather than return a class.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE ends the walk for its whole subtree, so text inside a
        // hidden container is never printed; position on screen is not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only text with at least one character is taken; hints are not read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
