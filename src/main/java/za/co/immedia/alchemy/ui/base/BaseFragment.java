/*
 * Gives every fragment of the app a set of injected helpers and short forms of context and
 * host-activity calls. onAttach fills the fields from the app component, so they stay null until
 * the fragment attaches. The context wrappers go through requireContext and the activity ones
 * through getBaseActivity. Both kinds therefore need an attached fragment whose host is a
 * BaseActivity.
 */
package za.co.immedia.alchemy.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Base of the app's fragments: the shared helpers, injected from the app component when the fragment
 * attaches (a screen's own component may inject them again), and the host-activity shortcuts.
 */
public abstract class BaseFragment extends Fragment {

    @Inject
    public AnalyticsTracker analyticsTracker;

    @Inject
    public ResourceHelper mResourceHelper;

    @Inject
    public TenantConfigurationHelper tenantConfigurationHelperEulaUrl;

    @Inject
    public ImageLoader imageLoader;

    @Inject
    public UserAccountInteractor mUserAccountInteractor;

    @Inject
    public Gson gson;

    @Inject
    public DialogHelper dialogHelper;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs after super.onAttach, so the fields are already set by onCreate and every
        // later lifecycle step.
        App.getInstance().getComponent().inject(this);
    }

    public BaseActivity getBaseActivity() {
        // This is a plain cast: a host that is not a BaseActivity throws ClassCastException, and a
        // detached fragment gets null.
        return (BaseActivity) getActivity();
    }

    public Context getApplicationContext() {
        // requireContext throws IllegalStateException when the fragment is not attached, and the
        // same holds for every wrapper below that uses it.
        return requireContext().getApplicationContext();
    }

    public int getColor(@ColorRes int color) {
        return ContextCompat.getColor(requireContext(), color);
    }

    public Drawable getDrawable(@DrawableRes int drawable) {
        return ContextCompat.getDrawable(requireContext(), drawable);
    }

    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Registers on the fragment's context, which is the host; unregisterReceiver below removes
        // the receiver from that same context.
        return requireContext().registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        requireContext().unregisterReceiver(receiver);
    }

    public void sendBroadcast(Intent intent) {
        requireContext().sendBroadcast(intent);
    }

    public boolean bindService(Intent service, ServiceConnection connection, int flags) {
        // The binding belongs to the host context, so unbindService has to be given the same
        // connection object.
        return requireContext().bindService(service, connection, flags);
    }

    public void unbindService(ServiceConnection connection) {
        requireContext().unbindService(connection);
    }

    public void startService(Intent service) {
        requireContext().startService(service);
    }

    public void launchUrl(String url) {
        getBaseActivity().launchUrl(url);
    }

    public void launchUrl(String url, @StringRes int title) {
        launchUrl(url);
    }

    public void showDialog(String title, CharSequence message) {
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public void showMessage(String title, String message) {
        showDialog(title, message);
    }

    public void showToast(@StringRes int message) {
        // The host activity shows it as a short toast.
        getBaseActivity().showShortToast(message);
    }

    public void requestPermission(String permission, BaseActivity.PermissionCallback callback) {
        getBaseActivity().requestPermission(permission, callback);
    }

    /** Back pressed while this fragment shows; a fragment with its own back stack steps back through it. */
    public void onBackPressed() {
    }
}
