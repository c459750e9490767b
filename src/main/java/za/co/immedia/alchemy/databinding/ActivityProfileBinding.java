/*
 * Binds the profile screen, whose layout consists of a single FrameLayout used both as the root
 * and as the frame container, so bind does no child lookups.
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

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  private ActivityProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, returning the detached FrameLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Here the null root is checked directly, because there are no child lookups that would
    // otherwise fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameContainer is the root itself, so both fields refer to the same FrameLayout; a root of
    // another type throws ClassCastException here.
    FrameLayout frameContainer = (FrameLayout) rootView;

    return new ActivityProfileBinding((FrameLayout) rootView, frameContainer);
  }
}
