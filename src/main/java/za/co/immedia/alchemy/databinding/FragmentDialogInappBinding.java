/*
 * Binds the in-app purchase dialog layout, rooted at a CardView, to its two required views: a
 * progress bar and a list. inflate creates the view tree and bind looks up both ids in turn,
 * throwing a NullPointerException naming the first one absent, or otherwise building the binding.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class FragmentDialogInappBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar indeterminateBar;

  /**
   * The list inside the card, found by the rc_subscriptions_items id.
   */
  @NonNull
  public final RecyclerView rcSubscriptionsItems;

  private FragmentDialogInappBinding(@NonNull CardView rootView,
      @NonNull ProgressBar indeterminateBar, @NonNull RecyclerView rcSubscriptionsItems) {
    this.rootView = rootView;
    this.indeterminateBar = indeterminateBar;
    this.rcSubscriptionsItems = rcSubscriptionsItems;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogInappBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card root that bind casts; attaching happens
    // by hand when requested.
    View root = inflater.inflate(R.layout.fragment_dialog_inapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogInappBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id names the view being searched for, so a break sends the missing one to the throw; if
    // indeterminateBar is absent, the list is never searched.
    missingId: {
      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = rootView.findViewById(R.id.indeterminateBar);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.rc_subscriptions_items;
      RecyclerView rcSubscriptionsItems = rootView.findViewById(R.id.rc_subscriptions_items);
      if (rcSubscriptionsItems == null) {
        break missingId;
      }

      // The cast to CardView comes after both lookups, so a root of another type fails here with a
      // ClassCastException.
      return new FragmentDialogInappBinding((CardView) rootView, indeterminateBar,
          rcSubscriptionsItems);
    }
    // Builds the message from the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
