/*
 * Binds the test result list item, a LinearLayout root holding seven label and value TextView
 * pairs, to typed fields. inflate creates the view tree and passes its root to bind. bind looks up
 * all fourteen TextViews by id and throws a NullPointerException naming the first one absent.
 * Unlike the other bindings here, no public field aliases the root; it is reachable only through
 * getRoot.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

/**
 * Fields are assigned once in the private constructor, so every instance has passed the checks in
 * bind and holds no null view.
 */
public final class ListItemReportTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView testCommentLabel;

  @NonNull
  public final TextView testCommentTextview;

  @NonNull
  public final TextView testDeltaLabel;

  @NonNull
  public final TextView testDeltaTextview;

  @NonNull
  public final TextView testDirectionLabel;

  @NonNull
  public final TextView testDirectionTextview;

  @NonNull
  public final TextView testNameLabel;

  @NonNull
  public final TextView testNameTextview;

  @NonNull
  public final TextView testRangeLabel;

  @NonNull
  public final TextView testRangeTextview;

  @NonNull
  public final TextView testResultLabel;

  @NonNull
  public final TextView testResultTextview;

  @NonNull
  public final TextView testUnitLabel;

  @NonNull
  public final TextView testUnitTextview;

  /**
   * All fourteen view arguments are TextViews, so swapping any two compiles silently; the order
   * must match the field list exactly.
   */
  private ListItemReportTestsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView testCommentLabel, @NonNull TextView testCommentTextview,
      @NonNull TextView testDeltaLabel, @NonNull TextView testDeltaTextview,
      @NonNull TextView testDirectionLabel, @NonNull TextView testDirectionTextview,
      @NonNull TextView testNameLabel, @NonNull TextView testNameTextview,
      @NonNull TextView testRangeLabel, @NonNull TextView testRangeTextview,
      @NonNull TextView testResultLabel, @NonNull TextView testResultTextview,
      @NonNull TextView testUnitLabel, @NonNull TextView testUnitTextview) {
    this.rootView = rootView;
    this.testCommentLabel = testCommentLabel;
    this.testCommentTextview = testCommentTextview;
    this.testDeltaLabel = testDeltaLabel;
    this.testDeltaTextview = testDeltaTextview;
    this.testDirectionLabel = testDirectionLabel;
    this.testDirectionTextview = testDirectionTextview;
    this.testNameLabel = testNameLabel;
    this.testNameTextview = testNameTextview;
    this.testRangeLabel = testRangeLabel;
    this.testRangeTextview = testRangeTextview;
    this.testResultLabel = testResultLabel;
    this.testResultTextview = testResultTextview;
    this.testUnitLabel = testUnitLabel;
    this.testUnitTextview = testUnitTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ListItemReportTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater, which still uses parent for layout params, and attaches with
   * addView only when asked. attachToParent true therefore needs a non-null parent. bind runs
   * after attaching, so a missing view throws with the root already added.
   */
  @NonNull
  public static ListItemReportTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_report_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding these ids, such as one inflated elsewhere from the same layout.
   */
  @NonNull
  public static ListItemReportTestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each label is checked before its value view, so a layout missing both test_comment_label
      // and test_comment_textview reports the label.
      id = R.id.test_comment_label;
      TextView testCommentLabel = rootView.findViewById(id);
      if (testCommentLabel == null) {
        break missingId;
      }

      id = R.id.test_comment_textview;
      // findViewById takes its type from the assignment, so a view with this id that is not a
      // TextView throws ClassCastException here rather than being reported as missing.
      TextView testCommentTextview = rootView.findViewById(id);
      if (testCommentTextview == null) {
        break missingId;
      }

      id = R.id.test_delta_label;
      TextView testDeltaLabel = rootView.findViewById(id);
      if (testDeltaLabel == null) {
        break missingId;
      }

      id = R.id.test_delta_textview;
      TextView testDeltaTextview = rootView.findViewById(id);
      if (testDeltaTextview == null) {
        break missingId;
      }

      id = R.id.test_direction_label;
      TextView testDirectionLabel = rootView.findViewById(id);
      if (testDirectionLabel == null) {
        break missingId;
      }

      id = R.id.test_direction_textview;
      TextView testDirectionTextview = rootView.findViewById(id);
      if (testDirectionTextview == null) {
        break missingId;
      }

      id = R.id.test_name_label;
      TextView testNameLabel = rootView.findViewById(id);
      if (testNameLabel == null) {
        break missingId;
      }

      id = R.id.test_name_textview;
      TextView testNameTextview = rootView.findViewById(id);
      if (testNameTextview == null) {
        break missingId;
      }

      id = R.id.test_range_label;
      TextView testRangeLabel = rootView.findViewById(id);
      if (testRangeLabel == null) {
        break missingId;
      }

      id = R.id.test_range_textview;
      TextView testRangeTextview = rootView.findViewById(id);
      if (testRangeTextview == null) {
        break missingId;
      }

      id = R.id.test_result_label;
      TextView testResultLabel = rootView.findViewById(id);
      if (testResultLabel == null) {
        break missingId;
      }

      id = R.id.test_result_textview;
      TextView testResultTextview = rootView.findViewById(id);
      if (testResultTextview == null) {
        break missingId;
      }

      id = R.id.test_unit_label;
      TextView testUnitLabel = rootView.findViewById(id);
      if (testUnitLabel == null) {
        break missingId;
      }

      id = R.id.test_unit_textview;
      TextView testUnitTextview = rootView.findViewById(id);
      if (testUnitTextview == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is cast to LinearLayout only at
      // this point, so a root of another type is reported only after every id has been found.
      return new ListItemReportTestsBinding((LinearLayout) rootView, testCommentLabel,
          testCommentTextview, testDeltaLabel, testDeltaTextview, testDirectionLabel,
          testDirectionTextview, testNameLabel, testNameTextview, testRangeLabel, testRangeTextview,
          testResultLabel, testResultTextview, testUnitLabel, testUnitTextview);
    }
    // Runs only after a break, with id holding the failing resource id, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Either every view is bound or the call ends here; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
