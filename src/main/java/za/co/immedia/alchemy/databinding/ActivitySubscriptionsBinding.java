/*
 * Holds typed references to the views of the subscriptions screen, whose root is an
 * ExtendedScrollView. Both inflate overloads load R.layout.activity_subscriptions and pass the
 * tree to bind. bind looks up eight child views by id in a fixed order, then either builds the
 * binding or throws with the name of the first id it could not find. Once built, the instance does
 * not change: callers read the public fields and use getRoot as the view to display.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.subscriptions.ui.components.SubscriptionCardView;
import za.co.immedia.alchemy.ui.components.ExtendedScrollView;

/**
 * Every view reference is final and non-null after construction. If a layout change drops one of
 * these ids, bind throws rather than returning a binding with a gap in it.
 */
public final class ActivitySubscriptionsBinding implements ViewBinding {
  @NonNull
  private final ExtendedScrollView rootView;

  @NonNull
  public final TextView availableSubscriptions;

  @NonNull
  public final MaterialButton contactUs;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final MaterialButton questions;

  @NonNull
  public final SubscriptionCardView subscriptionCardView;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * present.
   */
  private ActivitySubscriptionsBinding(@NonNull ExtendedScrollView rootView,
      @NonNull TextView availableSubscriptions, @NonNull MaterialButton contactUs,
      @NonNull LinearLayout container, @NonNull TextView description, @NonNull TextView header,
      @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull MaterialButton questions,
      @NonNull SubscriptionCardView subscriptionCardView) {
    this.rootView = rootView;
    this.availableSubscriptions = availableSubscriptions;
    this.contactUs = contactUs;
    this.container = container;
    this.description = description;
    this.header = header;
    this.loadingProgressBar = loadingProgressBar;
    this.questions = questions;
    this.subscriptionCardView = subscriptionCardView;
  }

  @Override
  @NonNull
  public ExtendedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's XML
    // layout attributes are not applied until something else gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is left to
    // the explicit addView below. When attachToParent is true, parent must be non-null, or addView
    // is called on null.
    View root = inflater.inflate(R.layout.activity_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findViewById also matches the root itself and searches all its descendants, so each id only
    // has to appear somewhere in the inflated tree.
    missingId: {
      id = R.id.available_subscriptions;
      TextView availableSubscriptions = rootView.findViewById(id);
      if (availableSubscriptions == null) {
        break missingId;
      }

      id = R.id.contact_us;
      MaterialButton contactUs = rootView.findViewById(id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ContentLoadingProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.questions;
      MaterialButton questions = rootView.findViewById(id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.subscription_card_view;
      SubscriptionCardView subscriptionCardView = rootView.findViewById(id);
      if (subscriptionCardView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be an ExtendedScrollView. A view of another type that
      // holds all eight ids fails here with a ClassCastException.
      return new ActivitySubscriptionsBinding((ExtendedScrollView) rootView, availableSubscriptions,
          contactUs, container, description, header, loadingProgressBar, questions,
          subscriptionCardView);
    }
    // Reached only through a break, when id holds the missing view's id. For example, a missing
    // header gives a message ending in a name of the form package:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
