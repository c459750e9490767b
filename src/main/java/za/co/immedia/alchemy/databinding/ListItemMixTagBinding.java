/*
 * Wraps a list item whose layout root is a single Chip with no child views, so creating a binding
 * is only a null check and a cast of that root. Both inflate overloads build the layout and pass
 * its root to bind.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import za.co.immedia.alchemy.R;

public final class ListItemMixTagBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ListItemMixTagBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMixTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMixTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns the Chip itself rather than the
    // parent, while the parent still supplies layout parameters. Attaching happens by hand
    // afterwards, and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_mix_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMixTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a Chip, this cast throws ClassCastException.
    return new ListItemMixTagBinding((Chip) rootView);
  }
}
