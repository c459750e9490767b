/*
 * Wraps the no-content layout, whose root is a FrameLayout, as a binding with no child references.
 * inflate creates the layout and passes it to bind, which only checks for null and casts.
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

public final class IncludeNoContentFoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncludeNoContentFoundBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoContentFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoContentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the return value the layout root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.include_no_content_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoContentFoundBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure reported here, as
    // NullPointerException with the text "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new IncludeNoContentFoundBinding((FrameLayout) rootView);
  }
}
