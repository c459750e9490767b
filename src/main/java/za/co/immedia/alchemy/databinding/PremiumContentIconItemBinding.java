/*
 * Inflates or binds the premium_content_icon_item layout and exposes its one required child, the
 * textView3 text view, from a ConstraintLayout root. Both inflate paths end in bind. bind throws a
 * NullPointerException naming textView3's resource when that view is absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class PremiumContentIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView3;

  private PremiumContentIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView3) {
    this.rootView = rootView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumContentIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumContentIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attaching. The addView below handles attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.premium_content_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumContentIconItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // With one lookup, a break here can only mean textView3 was not found, and id holds its value.
    missingId: {
      id = R.id.textView3;
      AppCompatTextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast runs after the lookup. A root that is not a ConstraintLayout throws
      // ClassCastException even when textView3 exists.
      return new PremiumContentIconItemBinding((ConstraintLayout) rootView, textView3);
    }
    // The missing id is turned into its package:id/name string so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
