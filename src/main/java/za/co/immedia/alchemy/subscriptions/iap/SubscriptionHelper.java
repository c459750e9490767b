/*
 * Runs the premium subscription flow on top of the store's billing client and the backend's
 * subscription API. The static checks ask the backend for the current user and pick the
 * subscription whose termination date sorts last; they need no instance. An instance is tied to
 * one activity and one listener. Construct it, then call loadSubscriptions, which connects the
 * billing client if needed and pairs the tenant's metadata with the store's products, then call
 * purchase with one of those pairs. The billing client answers in onPurchasesUpdated, which sends
 * each completed purchase's receipt to the backend; release ends the store connection the instance
 * owns.
 */
package za.co.immedia.alchemy.subscriptions.iap;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.subscription.Subscription;
import za.co.immedia.alchemy.remote.api.factory.SubscriptionsApiCallFactory;
import za.co.immedia.alchemy.remote.api.factory.SubscriptionsApiFactory;
import za.co.immedia.alchemy.remote.dto.SubscriptionReceiptDto;
import za.co.immedia.alchemy.remote.misc.ApiCallback;
import za.co.immedia.alchemy.remote.misc.NoResponseBodyApiCallback;
import za.co.immedia.alchemy.remote.model.SubscriptionMetadata;
import za.co.immedia.alchemy.subscriptions.iap.exceptions.NoSubscriptionsException;
import za.co.immedia.alchemy.subscriptions.iap.exceptions.SubscriptionProcessorException;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Premium access. Whether the signed-in user holds a subscription is the backend's word (the user record it keeps);
 * buying one goes through the store: the tenant's subscriptions with the store's prices, the store's
 * payment screen, then the purchase receipt to the backend, which checks it and records the subscription
 * on the user.
 */
public class SubscriptionHelper implements PurchasesUpdatedListener {

    /**
     * Gets the yes/no form of getCurrentSubscription's answer, at once on the calling thread when
     * no user is signed in, otherwise on the main thread.
     */
    public interface OnSubscriptionCheckedListener {
        void onSubscriptionChecked(boolean isSubscribed);
    }

    public interface OnCurrentSubscriptionListener {
        /** @param subscription the user's running subscription, or null when they have none */
        void onCurrentSubscription(@Nullable Subscription subscription);
    }

    /**
     * Receives every result of an instance: the paired products from loadSubscriptions, and the
     * outcome of purchase and of the store's purchase updates.
     */
    public interface Listener {
        void onSubscriptionsLoaded(List<AvailableSubscription> subscriptions);

        /** The backend accepted the purchase: the user is subscribed. */
        void onSubscribed();

        /**
         * Gets a NoSubscriptionsException when the tenant sells nothing or the store knows none of
         * its products, a SubscriptionProcessorException for a store failure or a cancelled
         * payment, and the backend's own error for a failed metadata load or receipt upload.
         */
        void onError(Throwable error);
    }

    /** A subscription the tenant sells, with the store's product (title, price) to buy it with. */
    public static class AvailableSubscription {
        public final SubscriptionMetadata metadata;
        public final SkuDetails skuDetails;

        /**
         * Package-private; loadStoreProducts builds one from a metadata entry and the store
         * product whose id matches that entry's product id.
         */
        AvailableSubscription(SubscriptionMetadata metadata, SkuDetails skuDetails) {
            this.metadata = metadata;
            this.skuDetails = skuDetails;
        }
    }

    /** Tells whether the signed-in user is subscribed; a signed-out user, or one the backend can't confirm, is not. */
    public static void checkSubscription(Activity activity, OnSubscriptionCheckedListener listener) {
        // A null subscription becomes false, whether it comes from no signed-in user, no running
        // subscription or a failed request.
        getCurrentSubscription(activity, subscription -> listener.onSubscriptionChecked(subscription != null));
    }

    /** The signed-in user's running subscription as the backend has it (the one renewing last), or null. */
    public static void getCurrentSubscription(Activity activity, OnCurrentSubscriptionListener listener) {
        // A signed-out user is answered at once with null, with no network call.
        if (new SettingsHelper(activity, new Gson()).getApplicationUser() == null) {
            listener.onCurrentSubscription(null);
            return;
        }
        SubscriptionsApiFactory.Companion.getInstance().getApi().getCurrentUser(TenantConfig.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    Subscription current = null;
                    // Only a user the backend flags as subscribed counts; their list is then
                    // scanned for the subscription ending last.
                    if (Boolean.TRUE.equals(user.isSubscribed) && user.subscriptions != null) {
                        for (Subscription subscription : user.subscriptions) {
                            // Example: with two termination dates where the second sorts after the
                            // first, the second wins; a subscription with no termination date
                            // beats both, because compare puts null above any date.
                            if (current == null || compare(subscription.terminationDate, current.terminationDate) > 0) {
                                current = subscription;
                            }
                        }
                    }
                    // The listener is skipped once the activity is finishing, on this path and on
                    // the error path below.
                    if (!activity.isFinishing()) {
                        listener.onCurrentSubscription(current);
                    }
                }, error -> {
                    FileLog.e(error);
                    if (!activity.isFinishing()) {
                        listener.onCurrentSubscription(null);
                    }
                });
    }

    /** ISO-8601 dates in one zone compare as text; a missing date (no end) is the latest. */
    private static int compare(String date, String other) {
        if (date == null || other == null) {
            // For a non-null x, compare(null, x) is 1 and compare(x, null) is -1, so the null one
            // sorts last; two nulls compare equal.
            return date == null ? (other == null ? 0 : 1) : -1;
        }
        // This is plain string order, which matches time order only while both strings share one
        // format and zone.
        return date.compareTo(other);
    }

    private final Activity activity;
    private final Listener listener;
    private final BillingClient billingClient;

    public SubscriptionHelper(@NonNull Activity activity, @NonNull Listener listener) {
        this.activity = activity;
        this.listener = listener;
        // The instance is the client's purchase listener, and pending purchases are enabled; the
        // connection is not opened here but lazily by loadSubscriptions.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    /** Loads the subscriptions the tenant sells that the store has a product for. */
    public void loadSubscriptions() {
        SubscriptionsApiCallFactory.getSubscriptionsMetadata(TenantConfig.getId(), new ApiCallback<List<SubscriptionMetadata>>() {
            @Override
            public void onSuccess(List<SubscriptionMetadata> result) {
                // An empty tenant list fails before any store connection is made.
                if (result.isEmpty()) {
                    listener.onError(new NoSubscriptionsException(activity.getString(R.string.subscriptions_none)));
                } else if (billingClient.isReady()) {
                    loadStoreProducts(result);
                } else {
                    // Connects, then loads the products only on an OK setup result; any other code
                    // reaches the listener with the store's debug message.
                    billingClient.startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                loadStoreProducts(result);
                            } else {
                                listener.onError(new SubscriptionProcessorException(billingResult.getDebugMessage()));
                            }
                        }

                        @Override
                        public void onBillingServiceDisconnected() {
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }

    private void loadStoreProducts(List<SubscriptionMetadata> subscriptions) {
        // Asks the store about all the tenant's product ids in one subscription-type query.
        List<String> productIds = new ArrayList<>();
        for (SubscriptionMetadata subscription : subscriptions) {
            productIds.add(subscription.getProductId());
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(productIds)
                .setType(BillingClient.SkuType.SUBS)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                listener.onError(new SubscriptionProcessorException(billingResult.getDebugMessage()));
                return;
            }
            List<AvailableSubscription> available = new ArrayList<>();
            // The outer loop keeps the backend's order, and a product the store does not return is
            // dropped. Metadata entries that share a product id each get their own entry.
            for (SubscriptionMetadata subscription : subscriptions) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    if (skuDetails.getSku().equals(subscription.getProductId())) {
                        available.add(new AvailableSubscription(subscription, skuDetails));
                    }
                }
            }
            if (available.isEmpty()) {
                listener.onError(new NoSubscriptionsException(activity.getString(R.string.subscriptions_none)));
            } else {
                listener.onSubscriptionsLoaded(available);
            }
        });
    }

    /** Opens the store's payment screen for the subscription. */
    public void purchase(AvailableSubscription subscription) {
        // The skuDetails come from loadStoreProducts, so purchase needs a loaded subscription and
        // a ready client. Only a failure to open the flow is reported here; the payment outcome
        // arrives in onPurchasesUpdated.
        BillingResult result = billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSkuDetails(subscription.skuDetails).build());
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            listener.onError(new SubscriptionProcessorException(result.getDebugMessage()));
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // A cancel is checked first, so the listener gets the app's own message rather than the
        // store's debug text.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            listener.onError(new SubscriptionProcessorException(activity.getString(R.string.subscription_not_paid)));
            return;
        }
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            listener.onError(new SubscriptionProcessorException(billingResult.getDebugMessage()));
            return;
        }
        // Only purchases in the PURCHASED state are sent; a pending one sends nothing and calls no
        // listener method. Each receipt the backend accepts calls onSubscribed, so several
        // purchases can call it several times.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                sendReceipt(purchase);
            }
        }
    }

    /** The backend checks the receipt with the store and records the subscription on the user. */
    private void sendReceipt(Purchase purchase) {
        // The receipt carries the purchase's product, token, order and package, and names the
        // platform as Android.
        SubscriptionReceiptDto receipt = new SubscriptionReceiptDto(purchase.getSku(), purchase.getPurchaseToken(),
                purchase.getOrderId(), purchase.getPackageName(), "Android");
        SubscriptionsApiCallFactory.sendReceipt(TenantConfig.getId(), receipt, new NoResponseBodyApiCallback() {
            @Override
            public void onSuccess() {
                listener.onSubscribed();
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }

    /** Disconnects from the store; call when the screen closes. */
    public void release() {
        billingClient.endConnection();
    }
}
