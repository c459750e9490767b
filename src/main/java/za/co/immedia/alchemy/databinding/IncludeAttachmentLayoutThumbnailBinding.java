/*
 * Wraps the attachment thumbnail layout, exposing the rounded image, the root ConstraintLayout and
 * a video overlay image. inflate creates the tree from the thumbnail layout resource and hands its
 * root to bind. bind checks that both required children exist, reuses the root as the parent
 * container and builds the holder. If either child is missing, bind throws with that child's
 * resource name.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.RoundedImageView;

public final class IncludeAttachmentLayoutThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's RoundedImageView, so the view in the layout must be that class for the
   * assignment from findViewById to succeed.
   */
  @NonNull
  public final RoundedImageView attachmentImageView;

  /**
   * Refers to the same view as rootView; both are filled from one cast in bind.
   */
  @NonNull
  public final ConstraintLayout attachmentThumbnailParent;

  @NonNull
  public final ImageView attachmentVideoOverlay;

  private IncludeAttachmentLayoutThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView attachmentImageView,
      @NonNull ConstraintLayout attachmentThumbnailParent,
      @NonNull ImageView attachmentVideoOverlay) {
    this.rootView = rootView;
    this.attachmentImageView = attachmentImageView;
    this.attachmentThumbnailParent = attachmentThumbnailParent;
    this.attachmentVideoOverlay = attachmentVideoOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentLayoutThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentLayoutThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params match it; adding the view is done by the following
    // branch.
    View root = inflater.inflate(R.layout.include_attachment_layout_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentLayoutThumbnailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The image is looked up first, so if both children are missing, the reported id is this
      // one.
      id = com.magic828.magic828.R.id.attachment_image_view;
      RoundedImageView attachmentImageView = rootView.findViewById(id);
      if (attachmentImageView == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a root of the wrong type fails before the
      // overlay is even searched for.
      ConstraintLayout attachmentThumbnailParent = (ConstraintLayout) rootView;

      id = com.magic828.magic828.R.id.attachment_video_overlay;
      ImageView attachmentVideoOverlay = rootView.findViewById(id);
      if (attachmentVideoOverlay == null) {
        break missingId;
      }

      return new IncludeAttachmentLayoutThumbnailBinding((ConstraintLayout) rootView,
          attachmentImageView, attachmentThumbnailParent, attachmentVideoOverlay);
    }
    // id holds whichever lookup last failed; the label block returns on success, so this line runs
    // only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
