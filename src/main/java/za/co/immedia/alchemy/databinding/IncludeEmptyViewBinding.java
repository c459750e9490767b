/*
 * Wraps the empty-state layout: a FrameLayout root with a disconnect image, a pull-to-refresh
 * prompt and a network-error text. The inflate overloads create the tree and pass its root to
 * bind. bind finds the three children in a fixed order and builds the holder, or throws with the
 * resource name of the first child it cannot find.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class IncludeEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNetworkDisconnect;

  @NonNull
  public final TextView pullToRefreshTextView;

  @NonNull
  public final TextView tvNetworkError;

  private IncludeEmptyViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNetworkDisconnect, @NonNull TextView pullToRefreshTextView,
      @NonNull TextView tvNetworkError) {
    this.rootView = rootView;
    this.ivNetworkDisconnect = ivNetworkDisconnect;
    this.pullToRefreshTextView = pullToRefreshTextView;
    this.tvNetworkError = tvNetworkError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params; attachToParent then decides whether the
    // view is added, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the failure message refers to the view actually
      // missing. For example, with only the error text absent, the first two lookups pass and the
      // message names tvNetworkError.
      id = R.id.ivNetworkDisconnect;
      ImageView ivNetworkDisconnect = rootView.findViewById(id);
      if (ivNetworkDisconnect == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text_view;
      TextView pullToRefreshTextView = rootView.findViewById(id);
      if (pullToRefreshTextView == null) {
        break missingId;
      }

      id = R.id.tvNetworkError;
      TextView tvNetworkError = rootView.findViewById(id);
      if (tvNetworkError == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, after all three children are found.
      return new IncludeEmptyViewBinding((FrameLayout) rootView, ivNetworkDisconnect,
          pullToRefreshTextView, tvNetworkError);
    }
    // Converts the stored numeric id to its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
