package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

/**
 * Wraps the nav_item_switch layout, whose root is itself a SwitchCompat. drawerSwitch and the root
 * are the same object.
 */
public final class NavItemSwitchBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat drawerSwitch;

  private NavItemSwitchBinding(@NonNull SwitchCompat rootView, @NonNull SwitchCompat drawerSwitch) {
    this.rootView = rootView;
    this.drawerSwitch = drawerSwitch;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NavItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The addView below attaches the view,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavItemSwitchBinding bind(@NonNull View rootView) {
    // A null root fails with the message rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made, because the switch is the root. A root of another type throws
    // ClassCastException here.
    SwitchCompat switchCompat = (SwitchCompat) rootView;

    return new NavItemSwitchBinding((SwitchCompat) rootView, switchCompat);
  }
}
