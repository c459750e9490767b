/*
 * Binds the list_item_test_flag layout, a CardView holding an indicator view and a text view.
 * inflate builds the tree and calls bind. bind looks up both children by id and throws a
 * NullPointerException naming the first one absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemTestFlagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as View, so any widget type carrying this id is accepted.
   */
  @NonNull
  public final View testIndicatorColorView;

  @NonNull
  public final TextView testIndicatorTextView;

  private ListItemTestFlagBinding(@NonNull CardView rootView,
      @NonNull View testIndicatorColorView, @NonNull TextView testIndicatorTextView) {
    this.rootView = rootView;
    this.testIndicatorColorView = testIndicatorColorView;
    this.testIndicatorTextView = testIndicatorTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTestFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done through addView, not by the inflater, so bind always receives the CardView
   * root.
   */
  @NonNull
  public static ListItemTestFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_test_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTestFlagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If test_indicator_color_view is absent, the second lookup never runs and the error names
    // that first id.
    missingId: {
      id = R.id.test_indicator_color_view;
      View testIndicatorColorView = rootView.findViewById(id);
      if (testIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.test_indicator_text_view;
      TextView testIndicatorTextView = rootView.findViewById(id);
      if (testIndicatorTextView == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups pass.
      return new ListItemTestFlagBinding((CardView) rootView, testIndicatorColorView,
          testIndicatorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
