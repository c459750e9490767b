/*
 * Binds the content_layout_report_detail_tests layout, which combines a swipe-to-refresh
 * container, a RecyclerView for test results, an inner LinearLayout and two included sections.
 * inflate builds the tree and calls bind. bind resolves the five children in a fixed order. Each
 * included section is wrapped in its own nested binding as soon as it is found, so callers reach
 * those views through includedEmptyTestsView and includedPatientDetails. If any required view is
 * missing, binding stops with a NullPointerException naming the first absent ID.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ContentLayoutReportDetailTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built over the included empty-state view, not the view itself.
   */
  @NonNull
  public final IncludeEmptyViewBinding includedEmptyTestsView;

  /**
   * A nested binding of type ListItemReportDetailBinding, wrapping the view found under
   * included_patient_details.
   */
  @NonNull
  public final ListItemReportDetailBinding includedPatientDetails;

  @NonNull
  public final LinearLayout reportDetailLinearLayout;

  @NonNull
  public final SwipeRefreshLayout reportDetailSwipeToRefresh;

  @NonNull
  public final RecyclerView testResultsRecyclerView;

  private ContentLayoutReportDetailTestsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyViewBinding includedEmptyTestsView,
      @NonNull ListItemReportDetailBinding includedPatientDetails,
      @NonNull LinearLayout reportDetailLinearLayout,
      @NonNull SwipeRefreshLayout reportDetailSwipeToRefresh,
      @NonNull RecyclerView testResultsRecyclerView) {
    this.rootView = rootView;
    this.includedEmptyTestsView = includedEmptyTestsView;
    this.includedPatientDetails = includedPatientDetails;
    this.reportDetailLinearLayout = reportDetailLinearLayout;
    this.reportDetailSwipeToRefresh = reportDetailSwipeToRefresh;
    this.testResultsRecyclerView = testResultsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLayoutReportDetailTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root LinearLayout gets no container layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLayoutReportDetailTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the root is returned for bind; when attachToParent is true it is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_layout_report_detail_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLayoutReportDetailTestsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and each failure breaks with id still naming the absent view; if
    // both includes resolve but report_detail_swipe_to_refresh does not, id is that ID when the
    // message is built.
    missingId: {
      id = R.id.included_empty_tests_view;
      View includedEmptyTestsView = rootView.findViewById(id);
      if (includedEmptyTestsView == null) {
        break missingId;
      }
      // Runs right after the null check, before any later lookup, so the nested bind sees this
      // included view even if a view further down turns out to be missing.
      IncludeEmptyViewBinding binding_includedEmptyTestsView = IncludeEmptyViewBinding.bind(includedEmptyTestsView);

      id = R.id.included_patient_details;
      View includedPatientDetails = rootView.findViewById(id);
      if (includedPatientDetails == null) {
        break missingId;
      }
      // Same pattern as the empty view: the included patient details view is non-null here and is
      // wrapped by its nested binding before the remaining lookups.
      ListItemReportDetailBinding binding_includedPatientDetails = ListItemReportDetailBinding.bind(includedPatientDetails);

      id = R.id.report_detail_linear_layout;
      LinearLayout reportDetailLinearLayout = rootView.findViewById(id);
      if (reportDetailLinearLayout == null) {
        break missingId;
      }

      id = R.id.report_detail_swipe_to_refresh;
      SwipeRefreshLayout reportDetailSwipeToRefresh = rootView.findViewById(id);
      if (reportDetailSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.test_results_recycler_view;
      RecyclerView testResultsRecyclerView = rootView.findViewById(id);
      if (testResultsRecyclerView == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ContentLayoutReportDetailTestsBinding((LinearLayout) rootView,
          binding_includedEmptyTestsView, binding_includedPatientDetails,
          reportDetailLinearLayout, reportDetailSwipeToRefresh, testResultsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
