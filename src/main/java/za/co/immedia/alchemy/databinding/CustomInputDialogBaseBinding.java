/*
 * Gives typed access to the custom_input_dialog_base layout under a ConstraintLayout root: a text
 * field, a send button and a close button, nested layouts, and a background view. The inflate
 * overloads build the tree and pass the root to bind. bind finds the six children in field order
 * and stops at the first missing one. Some ids are read from com.magic828.magic828.R and others
 * from this module's R. Both go through the same findViewById and error path.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class CustomInputDialogBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText attachmentEditText;

  @NonNull
  public final LinearLayout attachmentInputLayout;

  @NonNull
  public final LinearLayout attachmentParentLayout;

  @NonNull
  public final AppCompatImageButton attachmentSendButton;

  @NonNull
  public final ImageButton icCloseImageView;

  /**
   * Declared as a plain View, so any widget type under input_attachment_background passes the
   * check.
   */
  @NonNull
  public final View inputAttachmentBackground;

  private CustomInputDialogBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText attachmentEditText, @NonNull LinearLayout attachmentInputLayout,
      @NonNull LinearLayout attachmentParentLayout,
      @NonNull AppCompatImageButton attachmentSendButton, @NonNull ImageButton icCloseImageView,
      @NonNull View inputAttachmentBackground) {
    this.rootView = rootView;
    this.attachmentEditText = attachmentEditText;
    this.attachmentInputLayout = attachmentInputLayout;
    this.attachmentParentLayout = attachmentParentLayout;
    this.attachmentSendButton = attachmentSendButton;
    this.icCloseImageView = icCloseImageView;
    this.inputAttachmentBackground = inputAttachmentBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInputDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInputDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.custom_input_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInputDialogBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go from the text field through to the background view. If several are missing, the
    // earliest in that order is named.
    missingId: {
      id = com.magic828.magic828.R.id.attachment_edit_text;
      EditText attachmentEditText = rootView.findViewById(id);
      if (attachmentEditText == null) {
        break missingId;
      }

      id = R.id.attachment_input_layout;
      LinearLayout attachmentInputLayout = rootView.findViewById(id);
      if (attachmentInputLayout == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.attachment_parent_layout;
      LinearLayout attachmentParentLayout = rootView.findViewById(id);
      if (attachmentParentLayout == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.attachment_send_button;
      // findViewById casts to the declared type, so a view under this id that is not an
      // AppCompatImageButton throws a ClassCastException rather than counting as missing.
      AppCompatImageButton attachmentSendButton = rootView.findViewById(id);
      if (attachmentSendButton == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.ic_close_image_view;
      // The close control is typed as an ImageButton, so a plain ImageView under this id would
      // fail the cast.
      ImageButton icCloseImageView = rootView.findViewById(id);
      if (icCloseImageView == null) {
        break missingId;
      }

      id = R.id.input_attachment_background;
      View inputAttachmentBackground = rootView.findViewById(id);
      if (inputAttachmentBackground == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new CustomInputDialogBaseBinding((ConstraintLayout) rootView, attachmentEditText,
          attachmentInputLayout, attachmentParentLayout, attachmentSendButton, icCloseImageView,
          inputAttachmentBackground);
    }
    // Reached only after a break. id is the lookup that returned null, and getResourceName gives
    // its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
