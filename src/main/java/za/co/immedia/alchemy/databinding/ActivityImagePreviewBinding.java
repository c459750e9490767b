/*
 * Binds the activity_image_preview layout, whose CoordinatorLayout root holds a toolbar, a
 * RelativeLayout, a BigImageView and a caption TextView. Both inflate overloads end in bind, which
 * checks the four children by ID in a fixed order. The root is then exposed twice, through
 * getRoot() and through clRoot, because clRoot is the root itself rather than a child found by
 * lookup.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.piasy.biv.view.BigImageView;

import za.co.immedia.alchemy.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A toolbar from the AppCompat library rather than the Material toolbar used by other bindings,
   * so a view with this ID must be that class or a subclass.
   */
  @NonNull
  public final Toolbar activityChatPreviewToolbar;

  @NonNull
  public final RelativeLayout activityImagePreview;

  @NonNull
  public final BigImageView activityImagePreviewBigImagePreview;

  @NonNull
  public final TextView activityImagePreviewCaptionTextView;

  /**
   * Always the same object as rootView; it is cast from the root in bind, not looked up.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  private ActivityImagePreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar activityChatPreviewToolbar, @NonNull RelativeLayout activityImagePreview,
      @NonNull BigImageView activityImagePreviewBigImagePreview,
      @NonNull TextView activityImagePreviewCaptionTextView, @NonNull CoordinatorLayout clRoot) {
    this.rootView = rootView;
    this.activityChatPreviewToolbar = activityChatPreviewToolbar;
    this.activityImagePreview = activityImagePreview;
    this.activityImagePreviewBigImagePreview = activityImagePreviewBigImagePreview;
    this.activityImagePreviewCaptionTextView = activityImagePreviewCaptionTextView;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params; attaching, when requested, is done with addView so the
    // returned root is the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Four lookups follow in field order, each assigning id first; if the caption view alone is
      // missing, three pass and the message names activity_image_preview_caption_text_view.
      id = R.id.activity_chat_preview_toolbar;
      Toolbar activityChatPreviewToolbar = rootView.findViewById(id);
      if (activityChatPreviewToolbar == null) {
        break missingId;
      }

      id = R.id.activity_image_preview;
      RelativeLayout activityImagePreview = rootView.findViewById(id);
      if (activityImagePreview == null) {
        break missingId;
      }

      id = R.id.activity_image_preview_big_image_preview;
      BigImageView activityImagePreviewBigImagePreview = rootView.findViewById(id);
      if (activityImagePreviewBigImagePreview == null) {
        break missingId;
      }

      id = R.id.activity_image_preview_caption_text_view;
      TextView activityImagePreviewCaptionTextView = rootView.findViewById(id);
      if (activityImagePreviewCaptionTextView == null) {
        break missingId;
      }

      // No lookup is needed for clRoot since it is the root; if the root is not a
      // CoordinatorLayout, this cast throws ClassCastException before the constructor runs.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      // The root is passed twice, as rootView and as clRoot, so both fields point to one view.
      return new ActivityImagePreviewBinding((CoordinatorLayout) rootView,
          activityChatPreviewToolbar, activityImagePreview, activityImagePreviewBigImagePreview,
          activityImagePreviewCaptionTextView, clRoot);
    }
    // getResourceName gives the full name of the failing ID, which the exception message then
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
