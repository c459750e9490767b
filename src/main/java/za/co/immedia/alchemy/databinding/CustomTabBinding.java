/*
 * Gives typed access to the custom_tab layout: two TextViews, textViewTab and textViewTabDot,
 * under a ConstraintLayout root. inflate builds the tree and defers to bind, so bind is the single
 * place where both ids are checked. A missing one raises a NullPointerException with its resource
 * name.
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

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewTab;

  @NonNull
  public final TextView textViewTabDot;

  private CustomTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textViewTab,
      @NonNull TextView textViewTabDot) {
    this.rootView = rootView;
    this.textViewTab = textViewTab;
    this.textViewTabDot = textViewTabDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // textViewTab is checked first, so if both are missing the message names textViewTab.
    missingId: {
      id = R.id.textViewTab;
      TextView textViewTab = rootView.findViewById(id);
      if (textViewTab == null) {
        break missingId;
      }

      id = R.id.textViewTabDot;
      TextView textViewTabDot = rootView.findViewById(id);
      if (textViewTabDot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new CustomTabBinding((ConstraintLayout) rootView, textViewTab, textViewTabDot);
    }
    // id is the lookup that returned null, turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
