/*
 * Binds the splash layout, whose FrameLayout root holds one bound image view. inflate builds
 * R.layout.activity_splash and passes the root to bind. bind finds the image by id and either
 * wraps the root and image in a binding or throws a NullPointerException naming the missing id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdvertBG;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivAdvertBG) {
    this.rootView = rootView;
    this.ivAdvertBG = ivAdvertBG;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. With attachToParent true, parent must be non-null for
    // addView to succeed.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivAdvertBG;
      AppCompatImageView ivAdvertBG = rootView.findViewById(id);
      if (ivAdvertBG == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, ivAdvertBG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
