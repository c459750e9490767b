/*
 * Binds the simple_row_item_switch_view layout: it inflates the layout or takes a root that is
 * already inflated, looks up the divider and toggle children by ID, and keeps them in final fields
 * beside the FrameLayout root. Both inflate overloads end in bind, so every instance goes through
 * the same lookup. bind checks the children in a fixed order and stops at the first missing one,
 * reporting its resource name in a NullPointerException. The root is cast only after every child
 * is found.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import za.co.immedia.alchemy.R;

public final class SimpleRowItemSwitchViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SwitchMaterial toggle;

  private SimpleRowItemSwitchViewBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull SwitchMaterial toggle) {
    this.rootView = rootView;
    this.divider = divider;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRowItemSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRowItemSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view, and the view
    // is then added by hand. So attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.simple_row_item_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRowItemSwitchViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchMaterial toggle = rootView.findViewById(R.id.toggle);
      if (toggle == null) {
        break missingId;
      }

      return new SimpleRowItemSwitchViewBinding((FrameLayout) rootView, divider, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
