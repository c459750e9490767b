/*
 * Wraps the file-attachment layout in a typed holder for its root, file-name text and file icon.
 * Both inflate overloads end in bind, which looks up each required child once, so callers reuse
 * the fields instead of searching the tree again. If any required view is absent, bind throws and
 * no binding is made.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class IncludeAttachmentLayoutFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachmentFileNameTextView;

  /**
   * Same object as rootView, because bind fills it by casting the root; the parent layout and the
   * binding root are one view.
   */
  @NonNull
  public final ConstraintLayout fileAttachmentParentLayout;

  @NonNull
  public final AppCompatImageView icFileImageView;

  private IncludeAttachmentLayoutFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachmentFileNameTextView,
      @NonNull ConstraintLayout fileAttachmentParentLayout,
      @NonNull AppCompatImageView icFileImageView) {
    this.rootView = rootView;
    this.attachmentFileNameTextView = attachmentFileNameTextView;
    this.fileAttachmentParentLayout = fileAttachmentParentLayout;
    this.icFileImageView = icFileImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentLayoutFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentLayoutFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params from
    // it without adding the view. The add is done on the next step, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_attachment_layout_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentLayoutFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = com.magic828.magic828.R.id.attachment_file_name_text_view;
      TextView attachmentFileNameTextView = rootView.findViewById(id);
      if (attachmentFileNameTextView == null) {
        break missingId;
      }

      // No lookup is needed here; a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view exception.
      ConstraintLayout fileAttachmentParentLayout = (ConstraintLayout) rootView;

      id = R.id.ic_file_image_view;
      AppCompatImageView icFileImageView = rootView.findViewById(id);
      if (icFileImageView == null) {
        break missingId;
      }

      return new IncludeAttachmentLayoutFileBinding((ConstraintLayout) rootView,
          attachmentFileNameTextView, fileAttachmentParentLayout, icFileImageView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
