/*
 * Binds the fragment_settings layout, whose only bound view is its FrameLayout root, exposed both
 * by getRoot and as baseSettingsContainer. bind needs no ID lookups, so it fails only on a null
 * root or on a root that is not a FrameLayout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout baseSettingsContainer;

  private FragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseSettingsContainer) {
    this.rootView = rootView;
    this.baseSettingsContainer = baseSettingsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Takes the place of a missing-ID check: with nothing to look up, a null root is the one case
    // reported as NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so baseSettingsContainer and getRoot() return the same
    // object.
    FrameLayout baseSettingsContainer = (FrameLayout) rootView;

    return new FragmentSettingsBinding((FrameLayout) rootView, baseSettingsContainer);
  }
}
