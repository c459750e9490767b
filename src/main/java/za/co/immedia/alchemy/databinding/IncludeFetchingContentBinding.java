/*
 * Wraps the loading-state layout: a FrameLayout root with an image and a text view. inflate builds
 * the tree from the fetching-content resource and passes the root to bind. bind needs both
 * children, constructs the holder once they are found, and otherwise throws with the missing
 * view's resource name.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class IncludeFetchingContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivFetchContent;

  /**
   * A TextView despite its short name; bind assigns it from the view whose id is loading.
   */
  @NonNull
  public final TextView loading;

  private IncludeFetchingContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivFetchContent, @NonNull TextView loading) {
    this.rootView = rootView;
    this.ivFetchContent = ivFetchContent;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFetchingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFetchingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the branch below does the attach and
    // dereferences parent.
    View root = inflater.inflate(R.layout.include_fetching_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFetchingContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The image is looked up first, so when both children are absent the message names this one.
      id = R.id.iv_fetch_content;
      AppCompatImageView ivFetchContent = rootView.findViewById(id);
      if (ivFetchContent == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after both lookups pass, so a wrong root type shows
      // up here as ClassCastException.
      return new IncludeFetchingContentBinding((FrameLayout) rootView, ivFetchContent, loading);
    }
    // id still holds the failed lookup's value, because a break leaves the block immediately after
    // the null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
