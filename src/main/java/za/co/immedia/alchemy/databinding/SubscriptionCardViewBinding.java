/*
 * Binds subscription_card_view, a ConstraintLayout root holding six TextViews found by ID. Either
 * inflate overload hands the inflated root to bind, which looks up each child in a fixed order and
 * builds the binding only when all six are present. A missing child ends the lookup early with a
 * NullPointerException naming that ID's resource.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class SubscriptionCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView currentPlan;

  @NonNull
  public final TextView effectiveDateTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView renewalDateTextView;

  @NonNull
  public final TextView subscriptionType;

  private SubscriptionCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTextView, @NonNull TextView currentPlan,
      @NonNull TextView effectiveDateTextView, @NonNull TextView priceTextView,
      @NonNull TextView renewalDateTextView, @NonNull TextView subscriptionType) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.currentPlan = currentPlan;
    this.effectiveDateTextView = effectiveDateTextView;
    this.priceTextView = priceTextView;
    this.renewalDateTextView = renewalDateTextView;
    this.subscriptionType = subscriptionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent true must also pass a parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static SubscriptionCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionCardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block is the single exit for failures: each lookup first records its ID in id,
    // so a break carries the ID that could not be found. The order is cancel_text_view,
    // current_plan, effective_date_text_view, price_text_view, renewal_date_text_view,
    // subscription_type. If both price_text_view and subscription_type were absent, the error
    // would name price_text_view because it is checked first.
    missingId: {
      id = R.id.cancel_text_view;
      TextView cancelTextView = rootView.findViewById(R.id.cancel_text_view);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.current_plan;
      TextView currentPlan = rootView.findViewById(R.id.current_plan);
      if (currentPlan == null) {
        break missingId;
      }

      id = R.id.effective_date_text_view;
      TextView effectiveDateTextView = rootView.findViewById(R.id.effective_date_text_view);
      if (effectiveDateTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = rootView.findViewById(R.id.price_text_view);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.renewal_date_text_view;
      TextView renewalDateTextView = rootView.findViewById(R.id.renewal_date_text_view);
      if (renewalDateTextView == null) {
        break missingId;
      }

      id = R.id.subscription_type;
      TextView subscriptionType = rootView.findViewById(R.id.subscription_type);
      if (subscriptionType == null) {
        break missingId;
      }

      return new SubscriptionCardViewBinding((ConstraintLayout) rootView, cancelTextView,
          currentPlan, effectiveDateTextView, priceTextView, renewalDateTextView, subscriptionType);
    }
    // getResourceName turns the integer ID into its readable package:type/entry form for the
    // message. It is called only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
