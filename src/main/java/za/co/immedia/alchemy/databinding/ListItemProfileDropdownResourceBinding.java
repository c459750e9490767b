/*
 * Binds a layout that consists of a single text view, which is the root and is also exposed as
 * tvSpinner. With no children to resolve, bind only checks the argument for null and casts it.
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

public final class ListItemProfileDropdownResourceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpinner;

  private ListItemProfileDropdownResourceBinding(@NonNull TextView rootView,
      @NonNull TextView tvSpinner) {
    this.rootView = rootView;
    this.tvSpinner = tvSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileDropdownResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileDropdownResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_profile_dropdown_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileDropdownResourceBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds in Java, and
    // yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException; this binding has no
    // missing-id path.
    TextView tvSpinner = (TextView) rootView;

    return new ListItemProfileDropdownResourceBinding((TextView) rootView, tvSpinner);
  }
}
