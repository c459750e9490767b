/*
 * Inflates or binds the onboarding_skip_layout, a ConstraintLayout with left and right chevron
 * images and a skip text, and exposes those three children as fields. Both inflate overloads end
 * in bind. bind checks the left chevron, the right chevron and the skip text in that order. The
 * first one missing ends the search with a NullPointerException carrying its resource name.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class OnboardingSkipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronLeft;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final TextView skipTextView;

  private OnboardingSkipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronLeft, @NonNull ImageView chevronRight,
      @NonNull TextView skipTextView) {
    this.rootView = rootView;
    this.chevronLeft = chevronLeft;
    this.chevronRight = chevronRight;
    this.skipTextView = skipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingSkipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSkipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent helps the inflater build layout params. Attaching is done separately below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_skip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSkipLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each failed lookup breaks out with id still set to that view's id.
    missingId: {
      id = R.id.chevron_left;
      ImageView chevronLeft = rootView.findViewById(id);
      if (chevronLeft == null) {
        break missingId;
      }

      // The right chevron is checked only after the left one is found. If both are missing, only
      // chevron_left is reported.
      id = R.id.chevron_right;
      ImageView chevronRight = rootView.findViewById(id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.skip_text_view;
      TextView skipTextView = rootView.findViewById(id);
      if (skipTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups succeed. A root of any other type throws
      // ClassCastException here.
      return new OnboardingSkipLayoutBinding((ConstraintLayout) rootView, chevronLeft, chevronRight,
          skipTextView);
    }
    // The resource name gives the readable package:id/name form of the missing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
