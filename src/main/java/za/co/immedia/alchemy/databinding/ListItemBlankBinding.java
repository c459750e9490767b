/*
 * Wraps a layout whose root is a LinearLayout with no bound children, exposing only that root
 * through getRoot.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemBlankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given LayoutParams by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBlankBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView. This happens
    // before the cast to LinearLayout, which throws ClassCastException for any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemBlankBinding((LinearLayout) rootView);
  }
}
