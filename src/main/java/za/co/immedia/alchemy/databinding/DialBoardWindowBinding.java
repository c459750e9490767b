/*
 * Gives typed access to the dial_board_window layout under a ConstraintLayout root. Its children
 * are an overlay frame, a loading indicator, a message, a nested panic-button layout, an
 * AutoFitRecyclerView and a request-support button. The inflate overloads create the view tree and
 * then call bind. bind looks up all six children in field order and returns one binding that holds
 * them with the root. The first child not found ends the lookups and raises a NullPointerException
 * naming its id. Ids come from this module's R and from com.magic828.magic828.R, but all go
 * through the same checks.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.recyclerview.AutoFitRecyclerView;

public final class DialBoardWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout disabledOverlay;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final TextView messageTextView;

  /**
   * This is a child found by id, distinct in role from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout panicButtonLayout;

  @NonNull
  public final AutoFitRecyclerView recyclerView;

  @NonNull
  public final ImageButton requestSupportButton;

  private DialBoardWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout disabledOverlay,
      @NonNull ContentLoadingProgressBar loadingIndicator, @NonNull TextView messageTextView,
      @NonNull ConstraintLayout panicButtonLayout, @NonNull AutoFitRecyclerView recyclerView,
      @NonNull ImageButton requestSupportButton) {
    this.rootView = rootView;
    this.disabledOverlay = disabledOverlay;
    this.loadingIndicator = loadingIndicator;
    this.messageTextView = messageTextView;
    this.panicButtonLayout = panicButtonLayout;
    this.recyclerView = recyclerView;
    this.requestSupportButton = requestSupportButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialBoardWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialBoardWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dial_board_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialBoardWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is overlay, loading indicator, message, panic layout, recycler, support button.
    // For example, if only the recycler and the button are missing, recycler_view is reported.
    missingId: {
      id = R.id.disabled_overlay;
      FrameLayout disabledOverlay = rootView.findViewById(id);
      if (disabledOverlay == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.loading_indicator;
      // findViewById casts to the declared type, so a plain ProgressBar under this id throws a
      // ClassCastException instead of counting as missing.
      ContentLoadingProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.panic_button_layout;
      ConstraintLayout panicButtonLayout = rootView.findViewById(id);
      if (panicButtonLayout == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.recycler_view;
      // The view under this id must be an AutoFitRecyclerView itself or a subclass. A plain
      // RecyclerView fails the cast.
      AutoFitRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.request_support_button;
      ImageButton requestSupportButton = rootView.findViewById(id);
      if (requestSupportButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialBoardWindowBinding((ConstraintLayout) rootView, disabledOverlay,
          loadingIndicator, messageTextView, panicButtonLayout, recyclerView, requestSupportButton);
    }
    // Only reached after a break. The message uses the full resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
