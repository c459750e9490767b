package za.co.immedia.alchemy.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Base of the app's dialog fragments: the analytics tracker, injected from the app component on attach.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Inject
    public AnalyticsTracker mAnalyticsTracker;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        App.getInstance().getComponent().inject(this);
    }
}
