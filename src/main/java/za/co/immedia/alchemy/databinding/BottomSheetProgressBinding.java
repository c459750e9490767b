/*
 * Holds typed references to the views of the bottom_sheet_progress layout: a cancel button, title
 * and message texts, a linear progress indicator and two text views for progress. inflate creates
 * the tree and passes its root to bind. bind looks up the six children one after another and
 * builds the binding only if every one is found. On the first missing view, bind throws with that
 * view's resource name, so every public field is non-null on any instance.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;

public final class BottomSheetProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView messageTextView;

  /**
   * A plain TextView, separate from the LinearProgressIndicator below; the two are found under
   * different IDs and can be updated independently.
   */
  @NonNull
  public final TextView progress;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull TextView messageTextView,
      @NonNull TextView progress, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView progressTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.messageTextView = messageTextView;
    this.progress = progress;
    this.progressIndicator = progressIndicator;
    this.progressTextView = progressTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflated root is returned and can be bound; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this block with id still set to the lookup that failed; with cancel
    // button, message and progress present but progress_indicator absent, the block exits holding
    // R.id.progress_indicator and that name goes into the exception.
    missingId: {
      // The cancel button's ID is taken from a different R class than the other lookups, so it
      // resolves through that package's identifier rather than this module's.
      id = com.rajat.pdfviewer.R.id.cancel_button;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // The assignment casts the found view to LinearProgressIndicator; a different view type
      // under this ID throws ClassCastException instead of breaking out.
      LinearProgressIndicator progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = rootView.findViewById(id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached when all six views were found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new BottomSheetProgressBinding((ConstraintLayout) rootView, cancelButton,
          messageTextView, progress, progressIndicator, progressTextView, titleTextView);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
