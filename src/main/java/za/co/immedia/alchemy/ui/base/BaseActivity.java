/*
 * Gives each activity the app's shared helpers as public fields, filled when onCreate hands the
 * app component to the subclass' setupComponent right after the platform's own onCreate. It also
 * opens links in a Custom Tab, moves a view below the action bar, shows short toasts and runs a
 * one-permission request. A permission that is already granted answers at once; otherwise the
 * system prompt's answer goes to the last stored callback.
 */
package za.co.immedia.alchemy.ui.base;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Base of the app's activities: injects the shared helpers through {@link #setupComponent(AlchemyComponent)}
 * before the subclass' onCreate body runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    public AnalyticsTracker analyticsTracker;

    @Inject
    public TenantConfigurationHelper mTenantConfigurationHelper;

    @Inject
    public Gson mGson;

    @Inject
    public DialogHelper dialogHelper;

    @Inject
    public ResourceHelper resourceHelper;

    @Inject
    public GeneralHelper generalHelper;

    /**
     * Callback of the request that is waiting on the prompt; each request that needs the prompt
     * replaces it, so only the latest caller hears the answer.
     */
    private PermissionCallback permissionCallback;

    /**
     * Registered as a field so the launcher exists before the activity starts, as the result API
     * requires; with no stored callback the answer is dropped.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (permissionCallback != null) {
                    permissionCallback.onResult(isGranted);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the injected fields stay null until here; a subclass may
        // use them only after its call to super.onCreate.
        setupComponent(App.getInstance().getComponent());
    }

    protected abstract void setupComponent(AlchemyComponent appComponent);

    public void launchUrl(String url) {
        new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url));
    }

    /** The content shares the toolbar's frame: it starts below the action bar's height. */
    protected void placeBelowToolbar(View content) {
        TypedValue actionBarSize = new TypedValue();
        // resolveAttribute fails when the theme has no action bar size, and the margin is then
        // left as it was; the view's layout params must be margin params or the cast throws.
        // Example: 56dp at density 3 gives a 168-pixel margin.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, actionBarSize, true)) {
            ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).topMargin =
                    TypedValue.complexToDimensionPixelSize(actionBarSize.data, getResources().getDisplayMetrics());
        }
    }

    public void requestPermission(String permission, PermissionCallback callback) {
        // A granted permission calls back with true at once and leaves the stored callback
        // untouched.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true);
            return;
        }
        permissionCallback = callback;
        permissionLauncher.launch(permission);
    }

    public void showShortToast(@StringRes int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes no arguments and only calls finish; the platform's finishActivity(int) is a separate
     * overload that closes an activity started for a result.
     */
    public void finishActivity() {
        finish();
    }

    public interface PermissionCallback {
        void onResult(boolean isGranted);
    }
}
