/*
 * A bottom-sheet form of the subscription list, with its view inflated in onCreateView.
 * onViewCreated sets the texts and links, shows the progress bar and starts a SubscriptionHelper
 * that reports back through the Listener methods. The helper lives as long as the view and is
 * released in onDestroyView. Callers use newBuilder, may set a dismiss listener, and call show,
 * which adds the sheet to the activity's fragment manager under TAG. onDismiss passes each close
 * on to that listener.
 */
package za.co.immedia.alchemy.subscriptions.ui.bottomsheets;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.BottomSheetSubPurchaseBinding;
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper;
import za.co.immedia.alchemy.subscriptions.ui.components.SubscriptionItemViews;
import za.co.immedia.alchemy.ui.listeners.OnDismissDialogListener;
import za.co.immedia.alchemy.ui.support.SupportActivity;

/**
 * Offers the tenant's subscriptions when premium content is opened by a user without one: tapping a
 * subscription opens the store's payment screen; once the backend has the receipt the sheet closes.
 */
public class SubscriptionPurchaseBottomSheet extends BottomSheetDialogFragment implements SubscriptionHelper.Listener {

    /**
     * The tag Builder.show adds the fragment under, so it can be looked up in the activity's
     * fragment manager.
     */
    public static final String TAG = "SubscriptionPurchaseBottomSheet";

    private BottomSheetSubPurchaseBinding binding;
    private SubscriptionHelper subscriptionHelper;
    /**
     * Set only by Builder.show before the sheet is shown. Null when the caller set none, which
     * onDismiss checks for.
     */
    private OnDismissDialogListener onDismissDialogListener;

    /**
     * The Builder constructor is package-private, so callers outside this package start here.
     */
    public static Builder newBuilder(FragmentActivity activity) {
        return new Builder(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the dialog attaches it
        // itself.
        binding = BottomSheetSubPurchaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.header.setText(R.string.subscription_premium_header);
        binding.description.setText(R.string.subscription_premium_description);
        binding.availableSubscriptions.setText(R.string.subscriptions_available);
        binding.buttonBack.setOnClickListener(v -> dismiss());
        binding.questions.setText(R.string.subscription_questions);
        binding.questions.setOnClickListener(v -> startActivity(new Intent(requireContext(), SupportActivity.class)));
        binding.contactUs.setText(R.string.subscription_contact_us);
        binding.contactUs.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + getString(R.string.membership_contact_email)))));

        binding.loadingProgressBar.show();
        // requireActivity() is the context while the sheet takes the callbacks. It is created
        // after the binding exists so that the callbacks have views to update.
        subscriptionHelper = new SubscriptionHelper(requireActivity(), this);
        subscriptionHelper.loadSubscriptions();
    }

    @Override
    public void onDestroyView() {
        // Paired with the creation in onViewCreated, so each view gets its own helper, which is
        // released with that view.
        subscriptionHelper.release();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The caller's listener runs after the fragment's own dismiss handling. It runs for the
        // back button and for the dismiss after a purchase alike.
        super.onDismiss(dialog);
        if (onDismissDialogListener != null) {
            onDismissDialogListener.onDismiss();
        }
    }

    @Override
    public void onSubscriptionsLoaded(List<SubscriptionHelper.AvailableSubscription> subscriptions) {
        if (binding == null) {
            return;
        }
        binding.loadingProgressBar.hide();
        // The cards are rebuilt from the list, and a tap goes straight to the helper's purchase.
        SubscriptionItemViews.show(binding.container, subscriptions, subscriptionHelper::purchase);
    }

    @Override
    public void onSubscribed() {
        // Once the fragment is detached, requireContext() would throw and dismiss() has no
        // fragment manager, so a late confirmation is dropped.
        if (!isAdded()) {
            return;
        }
        Toast.makeText(requireContext(), R.string.subscription_thank_you, Toast.LENGTH_SHORT).show();
        // Closing here goes through onDismiss, so the caller hears about a purchase as an ordinary
        // close.
        dismiss();
    }

    @Override
    public void onError(Throwable error) {
        if (binding == null) {
            return;
        }
        binding.loadingProgressBar.hide();
        // Falls back to the general error text when the exception has no message.
        Toast.makeText(requireContext(), error.getMessage() != null ? error.getMessage()
                : getString(R.string.error_general), Toast.LENGTH_SHORT).show();
    }

    public static class Builder {
        private final FragmentActivity activity;
        private OnDismissDialogListener onDismissDialogListener;

        Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /** Told when the sheet closes, bought or not. */
        public Builder setOnDismissDialogListener(OnDismissDialogListener onDismissDialogListener) {
            this.onDismissDialogListener = onDismissDialogListener;
            return this;
        }

        public SubscriptionPurchaseBottomSheet show() {
            SubscriptionPurchaseBottomSheet sheet = new SubscriptionPurchaseBottomSheet();
            // Set directly on the new instance before show commits it, so onDismiss can reach it.
            sheet.onDismissDialogListener = onDismissDialogListener;
            sheet.show(activity.getSupportFragmentManager(), TAG);
            return sheet;
        }
    }
}
