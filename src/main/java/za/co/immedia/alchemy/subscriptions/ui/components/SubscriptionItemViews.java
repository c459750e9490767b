/*
 * Fills a LinearLayout with one inflated card per AvailableSubscription, in list order. A click on
 * a card hands that subscription to the caller's listener. SubscriptionsActivity and
 * SubscriptionPurchaseBottomSheet call show with their container and SubscriptionHelper's
 * purchase.
 */
package za.co.immedia.alchemy.subscriptions.ui.components;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.List;

import za.co.immedia.alchemy.databinding.SubscriptionItemViewBinding;
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper.AvailableSubscription;

/** Lists subscriptions on sale as cards (name, description, store price); a tap picks one. */
public final class SubscriptionItemViews {

    public interface OnSubscriptionClickListener {
        void onSubscriptionClick(AvailableSubscription subscription);
    }

    private SubscriptionItemViews() {
    }

    public static void show(LinearLayout container, List<AvailableSubscription> subscriptions,
                            OnSubscriptionClickListener listener) {
        // Clearing first makes repeated calls replace the cards rather than add to them. An empty
        // list leaves the container empty.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (AvailableSubscription subscription : subscriptions) {
            // attachToRoot is true, so each card is added to the container as it is inflated.
            SubscriptionItemViewBinding item = SubscriptionItemViewBinding.inflate(inflater, container, true);
            // The backend metadata is used where it is set, and the store's title and description
            // fill in when it is null. The price always comes from the store.
            item.titleTextView.setText(subscription.metadata.getName() != null
                    ? subscription.metadata.getName() : subscription.skuDetails.getTitle());
            item.descriptionTextView.setText(subscription.metadata.getDescription() != null
                    ? subscription.metadata.getDescription() : subscription.skuDetails.getDescription());
            item.priceTextView.setText(subscription.skuDetails.getPrice());
            item.container.setOnClickListener(v -> listener.onSubscriptionClick(subscription));
        }
    }
}
