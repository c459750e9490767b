/*
 * Holds typed references into one list_item_test_layout card: a flag indicator, three text views
 * and a RelativeLayout, plus the card root. Each inflate overload feeds its new tree to bind. bind
 * casts the root, finds the other five views by id in order, and builds the binding only when all
 * are present. The root appears twice: as the private rootView behind getRoot and as the public
 * listItemTestLayout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemTestLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled by casting the root, not by id lookup, so it always equals getRoot().
   */
  @NonNull
  public final CardView listItemTestLayout;

  /**
   * Plain View type: bind accepts any widget with this id.
   */
  @NonNull
  public final View testFlagIndicatorView;

  @NonNull
  public final TextView testResultName;

  @NonNull
  public final TextView testResultRangeText;

  @NonNull
  public final TextView testResultText;

  @NonNull
  public final RelativeLayout testResultsRelativeLayout;

  /**
   * Called from bind alone, with a non-null argument for every parameter.
   */
  private ListItemTestLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView listItemTestLayout, @NonNull View testFlagIndicatorView,
      @NonNull TextView testResultName, @NonNull TextView testResultRangeText,
      @NonNull TextView testResultText, @NonNull RelativeLayout testResultsRelativeLayout) {
    this.rootView = rootView;
    this.listItemTestLayout = listItemTestLayout;
    this.testFlagIndicatorView = testFlagIndicatorView;
    this.testResultName = testResultName;
    this.testResultRangeText = testResultRangeText;
    this.testResultText = testResultText;
    this.testResultsRelativeLayout = testResultsRelativeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and attachToParent false, the card's own layout_* attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ListItemTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTestLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before id
      // is ever set. Each later break is preceded by an assignment, which satisfies definite
      // assignment for id.
      CardView listItemTestLayout = (CardView) rootView;

      id = R.id.test_flag_indicator_view;
      View testFlagIndicatorView = rootView.findViewById(id);
      if (testFlagIndicatorView == null) {
        break missingId;
      }

      id = R.id.test_result_name;
      TextView testResultName = rootView.findViewById(id);
      if (testResultName == null) {
        break missingId;
      }

      id = R.id.test_result_range_text;
      TextView testResultRangeText = rootView.findViewById(id);
      if (testResultRangeText == null) {
        break missingId;
      }

      id = R.id.test_result_text;
      TextView testResultText = rootView.findViewById(id);
      if (testResultText == null) {
        break missingId;
      }

      id = R.id.test_results_relative_layout;
      RelativeLayout testResultsRelativeLayout = rootView.findViewById(id);
      if (testResultsRelativeLayout == null) {
        break missingId;
      }

      // Passes the root as both rootView and listItemTestLayout.
      return new ListItemTestLayoutBinding((CardView) rootView, listItemTestLayout,
          testFlagIndicatorView, testResultName, testResultRangeText, testResultText,
          testResultsRelativeLayout);
    }
    // For example, if test_result_text is the first id not found, the message ends with its full
    // resource name and the RelativeLayout lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
