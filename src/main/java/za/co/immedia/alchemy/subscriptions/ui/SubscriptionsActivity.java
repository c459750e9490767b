/*
 * Shows the store's subscriptions and the user's current plan on one screen, and starts loading
 * both at once in onCreate. SubscriptionHelper returns the store list through
 * onSubscriptionsLoaded, and the static getCurrentSubscription returns the plan through a
 * callback. Both paths end in showCurrentPlan, which looks up the plan's name in the store list to
 * find a price. So whichever answer arrives second is the one that fills in the price. Tapping a
 * listed card passes it to the helper's purchase, onSubscribed reloads the plan, and the helper is
 * released in onDestroy.
 */
package za.co.immedia.alchemy.subscriptions.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivitySubscriptionsBinding;
import za.co.immedia.alchemy.databinding.BottomSheetCancelSubscriptionBinding;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.models.subscription.Subscription;
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper;
import za.co.immedia.alchemy.subscriptions.ui.components.SubscriptionItemViews;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.support.SupportActivity;

/**
 * The signed-in user's subscription: the current plan (since, renews on, price, cancel in the store) and the
 * subscriptions on sale, which are bought through the store.
 */
public class SubscriptionsActivity extends BaseActivity implements SubscriptionHelper.Listener {

    /**
     * The app's package name is appended when the cancel sheet opens it, so the store shows this
     * app's subscriptions.
     */
    private static final String STORE_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions?package=";

    private ActivitySubscriptionsBinding binding;
    private SubscriptionHelper subscriptionHelper;
    /**
     * Starts empty, so a showCurrentPlan that runs before the store list arrives finds no price
     * and the card hides it.
     */
    private List<SubscriptionHelper.AvailableSubscription> available = new ArrayList<>();
    /**
     * Null until the getCurrentSubscription callback sets it, and again whenever that callback
     * reports none.
     */
    @Nullable
    private Subscription current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubscriptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.settings_row_subscriptions);

        binding.header.setText(R.string.subscription_premium_header);
        binding.description.setText(R.string.subscription_premium_description);
        binding.availableSubscriptions.setText(R.string.subscriptions_available);
        binding.questions.setText(R.string.subscription_questions);
        binding.questions.setOnClickListener(v -> startActivity(new Intent(this, SupportActivity.class)));
        binding.contactUs.setText(R.string.subscription_contact_us);
        // ACTION_SENDTO with a mailto: Uri is handled by email apps, addressed to the membership
        // contact.
        binding.contactUs.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + getString(R.string.membership_contact_email)))));
        // The card only raises the click; this screen decides that cancelling means sending the
        // user to the store.
        binding.subscriptionCardView.setOnCancelClickListener(v -> showCancel());

        // The activity is both the context and the listener, so every store result comes back to
        // the three Listener methods below.
        subscriptionHelper = new SubscriptionHelper(this, this);
        // The progress bar covers the store list only: onSubscriptionsLoaded or onError hides it,
        // while the current plan loads alongside without it.
        binding.loadingProgressBar.show();
        subscriptionHelper.loadSubscriptions();
        loadCurrentPlan();
    }

    @Override
    protected void onDestroy() {
        // Released before super so that no helper work outlives the activity.
        subscriptionHelper.release();
        super.onDestroy();
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        // nothing injected: the screen talks to the store and the backend through SubscriptionHelper
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadCurrentPlan() {
        // Each call fetches the plan again; onSubscribed relies on this to show a newly bought
        // plan.
        SubscriptionHelper.getCurrentSubscription(this, subscription -> {
            current = subscription;
            showCurrentPlan();
        });
    }

    /** The current plan, with its store price once the subscriptions on sale are known. */
    private void showCurrentPlan() {
        String price = null;
        // The plan's name is compared with each store item's metadata name, and the last match
        // wins. With no plan, no name, or no match the price stays null. Example: plan "Gold" with
        // store items "Silver" and "Gold" takes the second item's price.
        for (SubscriptionHelper.AvailableSubscription subscription : available) {
            if (current != null && current.name != null && current.name.equals(subscription.metadata.getName())) {
                price = subscription.skuDetails.getPrice();
            }
        }
        binding.subscriptionCardView.setSubscription(current, price);
    }

    /** Store subscriptions are cancelled in the store: the sheet explains and opens it. */
    private void showCancel() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        BottomSheetCancelSubscriptionBinding cancelBinding = BottomSheetCancelSubscriptionBinding.inflate(getLayoutInflater());
        cancelBinding.title.setText(R.string.subscription_cancel);
        cancelBinding.message.setText(R.string.subscription_cancel_message);
        cancelBinding.buttonCancel.setText(R.string.subscription_cancel_in_store);
        cancelBinding.buttonBack.setOnClickListener(v -> dialog.dismiss());
        cancelBinding.buttonCancel.setOnClickListener(v -> {
            dialog.dismiss();
            // The sheet closes before the store opens, so returning to the app shows this screen
            // and not the sheet.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_SUBSCRIPTIONS_URL + getPackageName())));
        });
        dialog.setContentView(cancelBinding.getRoot());
        dialog.show();
    }

    @Override
    public void onSubscriptionsLoaded(List<SubscriptionHelper.AvailableSubscription> subscriptions) {
        binding.loadingProgressBar.hide();
        available = subscriptions;
        // The cards are rebuilt on each load, and a tap hands that subscription straight to the
        // helper's purchase.
        SubscriptionItemViews.show(binding.container, subscriptions, subscriptionHelper::purchase);
        // The price is now known, so the plan card is drawn again in case the plan arrived first.
        showCurrentPlan();
    }

    @Override
    public void onSubscribed() {
        Toast.makeText(this, R.string.subscription_thank_you, Toast.LENGTH_SHORT).show();
        loadCurrentPlan();
    }

    @Override
    public void onError(Throwable error) {
        binding.loadingProgressBar.hide();
        // Falls back to the general error text when the exception has no message.
        Toast.makeText(this, error.getMessage() != null ? error.getMessage() : getString(R.string.error_general),
                Toast.LENGTH_SHORT).show();
    }
}
