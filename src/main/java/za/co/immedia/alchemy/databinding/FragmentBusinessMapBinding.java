/*
 * Wraps a map screen rooted in a FrameLayout and exposes a close button plus the root frame under
 * a second name. Inflation produces the root detached, optionally attaches it, and then binds it.
 * Bind fails with a NullPointerException naming close_button if that child is absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class FragmentBusinessMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout flRoot;

  private FragmentBusinessMapBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the FrameLayout root that bind casts;
    // attaching is done afterwards, and only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_business_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The close button is the only child looked up by id, so it is the only id the missing-view
    // message can name.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // flRoot is the root itself rather than a looked-up child, so flRoot and getRoot refer to
      // the same FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentBusinessMapBinding((FrameLayout) rootView, closeButton, flRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
