/*
 * Gives typed access to the custom_dialog_view layout under a ConstraintLayout root: a title, a
 * message and a negative and a positive MaterialButton. The inflate overloads create the tree and
 * always finish in bind. bind finds the four children in field order and wraps them with the root,
 * or it throws a NullPointerException that names the first id it could not find.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class CustomDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView titleTextView;

  private CustomDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTextView, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is added to only when attachToParent is true,
    // and then it must not be null.
    View root = inflater.inflate(R.layout.custom_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is message, negative, positive, title. So a layout with only the title missing
    // reports title_text_view, but one that also lacks the message reports message_text_view.
    missingId: {
      id = R.id.message_text_view;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.negative_button;
      // The generic findViewById casts to MaterialButton, so a plain Button under this id throws a
      // ClassCastException.
      MaterialButton negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast fails.
      return new CustomDialogViewBinding((ConstraintLayout) rootView, messageTextView,
          negativeButton, positiveButton, titleTextView);
    }
    // Runs only after a break. The message holds the full resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
