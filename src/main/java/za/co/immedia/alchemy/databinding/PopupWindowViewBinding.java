/*
 * Wraps the popup_window_view layout, whose whole tree is a single TextView root, in a binding
 * with no child fields. Both inflate overloads go through bind, which null-checks and casts that
 * root.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class PopupWindowViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PopupWindowViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used by the inflater only to form layout params. The addView below attaches on
    // request, so parent must be non-null then.
    View root = inflater.inflate(R.layout.popup_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a TextView throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupWindowViewBinding((TextView) rootView);
  }
}
