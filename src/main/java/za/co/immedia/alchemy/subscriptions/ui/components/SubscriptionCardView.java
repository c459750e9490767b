/*
 * Binds a Subscription and an optional price string to the card's text views. The activity calls
 * setSubscription whenever the plan or the store list changes, and passes its cancel handler
 * through setOnCancelClickListener. Backend dates go through formatDate, which falls back to the
 * raw string when it cannot parse them.
 */
package za.co.immedia.alchemy.subscriptions.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.SubscriptionCardViewBinding;
import za.co.immedia.alchemy.models.subscription.Subscription;

/** The user's current plan: its name, since when it runs, when it renews, its price, and a way to cancel it. */
public class SubscriptionCardView extends FrameLayout {

    private final SubscriptionCardViewBinding binding;

    public SubscriptionCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = SubscriptionCardViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.currentPlan.setText(R.string.subscription_current_plan);
        binding.cancelTextView.setText(R.string.subscription_cancel);
        // Starts in the no-plan state, so the card shows the "none" text before the first real
        // setSubscription.
        setSubscription(null, null);
    }

    /**
     * @param subscription the running subscription, or null for none
     * @param price        its store price, or null when the store does not sell it
     */
    public void setSubscription(@Nullable Subscription subscription, @Nullable String price) {
        // The dates and the cancel link need a subscription, and the price also needs a non-null
        // price. So a plan the store list did not match shows everything but the price.
        int details = subscription != null ? View.VISIBLE : View.GONE;
        binding.effectiveDateTextView.setVisibility(details);
        binding.renewalDateTextView.setVisibility(details);
        binding.cancelTextView.setVisibility(details);
        binding.priceTextView.setVisibility(subscription != null && price != null ? View.VISIBLE : View.GONE);
        if (subscription == null) {
            // Returns before the texts are set, so old dates stay in views that are now hidden.
            binding.subscriptionType.setText(R.string.subscription_none);
            return;
        }
        binding.subscriptionType.setText(subscription.name);
        binding.effectiveDateTextView.setText(getContext().getString(R.string.subscription_effective_date,
                formatDate(subscription.effectiveDate)));
        // The renewal line is filled from terminationDate.
        binding.renewalDateTextView.setText(getContext().getString(R.string.subscription_renewal_date,
                formatDate(subscription.terminationDate)));
        binding.priceTextView.setText(price);
    }

    public void setOnCancelClickListener(OnClickListener listener) {
        binding.cancelTextView.setOnClickListener(listener);
    }

    /** An ISO-8601 date from the backend, as "28 Dec 2021". */
    private static String formatDate(@Nullable String date) {
        if (date == null) {
            return "";
        }
        try {
            // OffsetDateTime needs an offset, and the date is taken in that offset with no shift
            // to the device's zone. Example: "2022-03-05T23:30:00+02:00" gives "5 Mar 2022", while
            // "2022-03-05" fails to parse and is shown as given. The month abbreviation follows
            // the default locale.
            return OffsetDateTime.parse(date).format(DateTimeFormatter.ofPattern("d MMM yyyy"));
        } catch (DateTimeParseException e) {
            return date;
        }
    }
}
