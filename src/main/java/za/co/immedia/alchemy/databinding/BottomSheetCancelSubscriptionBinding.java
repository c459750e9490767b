/*
 * Holds the views of a bottom sheet for cancelling a subscription under a ConstraintLayout root: a
 * back ImageView, a cancel MaterialButton, and message and title TextViews. inflate loads
 * R.layout.bottom_sheet_cancel_subscription and passes the tree to bind. bind resolves the four
 * views in order and either returns the binding or throws with the resource name of the first one
 * that is absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class BottomSheetCancelSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private BottomSheetCancelSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBack, @NonNull MaterialButton buttonCancel,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonCancel = buttonCancel;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent decides the root's layout params, while attachment happens only through addView
    // below, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_cancel_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCancelSubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run back button, cancel button, message, title. For example, if both message and
      // title are missing, only message is reported, because the break happens at the first null.
      id = R.id.button_back;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. All four children have already been
      // found by this point, so a wrong root type is the only failure left.
      return new BottomSheetCancelSubscriptionBinding((ConstraintLayout) rootView, buttonBack,
          buttonCancel, message, title);
    }
    // The exception message is the fixed prefix followed by the resource name for id, for example
    // ending in package:id/title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
