/*
 * Holds a typed reference to the single button in an in-app list row. The inflate overloads load
 * the row layout and pass it to bind, which finds the button by id and throws if it is absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemInappButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInappItem;

  private ListItemInappButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInappItem) {
    this.rootView = rootView;
    this.btnInappItem = btnInappItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInappButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInappButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_inapp_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInappButtonBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_inapp_item;
      Button btnInappItem = rootView.findViewById(id);
      if (btnInappItem == null) {
        break missingId;
      }

      // The button exists at this point; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ListItemInappButtonBinding((ConstraintLayout) rootView, btnInappItem);
    }
    // Reached only when btn_inapp_item was not found, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
