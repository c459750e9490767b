/*
 * Wraps the extras layout, exposing a menu image, a download progress bar and a duration text
 * under a ConstraintLayout root. The inflate overloads create the tree and pass the root to bind.
 * bind finds all three children in order and constructs the holder, or throws naming the first
 * missing one.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class IncludeExtrasLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  /**
   * A ProgressBar, so the view under this id must be a ProgressBar or a subclass for the typed
   * lookup to return it.
   */
  @NonNull
  public final ProgressBar pbDownloadingIndicator;

  @NonNull
  public final TextView tvDuration;

  private IncludeExtrasLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ProgressBar pbDownloadingIndicator, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.pbDownloadingIndicator = pbDownloadingIndicator;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExtrasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExtrasLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens in the following branch, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.include_extras_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExtrasLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is recorded before its lookup. If the menu is present but the progress bar is not,
      // the block breaks on the second check and the message names pbDownloadingIndicator.
      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.pbDownloadingIndicator;
      ProgressBar pbDownloadingIndicator = rootView.findViewById(id);
      if (pbDownloadingIndicator == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children are found.
      return new IncludeExtrasLayoutBinding((ConstraintLayout) rootView, ivMenu,
          pbDownloadingIndicator, tvDuration);
    }
    // Executed only on a break, using the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
