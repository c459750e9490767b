/*
 * Gives typed access to the content_report_history layout under a FrameLayout root. Its children
 * are plain views, such as the list, the swipe-to-refresh container, the header card and text, and
 * a progress bar, plus two included sub-layouts. Each included sub-layout is exposed through its
 * own binding rather than as a raw view. inflate builds the tree and defers to bind. bind resolves
 * the nine children in a fixed order and stops at the first one missing. Binding an included
 * layout calls that layout's own bind, so an error can also come from a view inside the include.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import za.co.immedia.alchemy.R;

public final class ContentReportHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout historyLinearLayout;

  @NonNull
  public final LinearLayout historyReportItemsLayout;

  /**
   * Holds the binding of the included empty-view layout, not the included view itself. Its root is
   * the view found under included_patient_history_empty_view.
   */
  @NonNull
  public final IncludeEmptyViewBinding includedPatientHistoryEmptyView;

  /**
   * Holds the binding of the included patient-info layout, built from the view found under
   * included_patient_report.
   */
  @NonNull
  public final HistoryPatientInfoLayoutBinding includedPatientReport;

  @NonNull
  public final SmoothProgressBar patientReportsHistorySmoothProgress;

  @NonNull
  public final CardView reportHistoryHeaderCard;

  @NonNull
  public final TextView reportHistoryHeaderTextView;

  @NonNull
  public final RecyclerView reportHistoryRecyclerView;

  @NonNull
  public final SwipeRefreshLayout reportHistorySwipeRefresh;

  private ContentReportHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout historyLinearLayout, @NonNull LinearLayout historyReportItemsLayout,
      @NonNull IncludeEmptyViewBinding includedPatientHistoryEmptyView,
      @NonNull HistoryPatientInfoLayoutBinding includedPatientReport,
      @NonNull SmoothProgressBar patientReportsHistorySmoothProgress,
      @NonNull CardView reportHistoryHeaderCard, @NonNull TextView reportHistoryHeaderTextView,
      @NonNull RecyclerView reportHistoryRecyclerView,
      @NonNull SwipeRefreshLayout reportHistorySwipeRefresh) {
    this.rootView = rootView;
    this.historyLinearLayout = historyLinearLayout;
    this.historyReportItemsLayout = historyReportItemsLayout;
    this.includedPatientHistoryEmptyView = includedPatientHistoryEmptyView;
    this.includedPatientReport = includedPatientReport;
    this.patientReportsHistorySmoothProgress = patientReportsHistorySmoothProgress;
    this.reportHistoryHeaderCard = reportHistoryHeaderCard;
    this.reportHistoryHeaderTextView = reportHistoryHeaderTextView;
    this.reportHistoryRecyclerView = reportHistoryRecyclerView;
    this.reportHistorySwipeRefresh = reportHistorySwipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the inflate call only uses it
    // for layout params and addView is what actually attaches the root.
    View root = inflater.inflate(R.layout.content_report_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the order of the fields. For example, if the header text and the recycler
    // view are both missing, report_history_header_text_view is the one reported.
    missingId: {
      id = R.id.history_linear_layout;
      LinearLayout historyLinearLayout = rootView.findViewById(id);
      if (historyLinearLayout == null) {
        break missingId;
      }

      id = R.id.history_report_items_layout;
      LinearLayout historyReportItemsLayout = rootView.findViewById(id);
      if (historyReportItemsLayout == null) {
        break missingId;
      }

      id = R.id.included_patient_history_empty_view;
      // Typed as a plain View, because only the include's root id is needed here. Its inner views
      // are checked by the nested bind.
      View includedPatientHistoryEmptyView = rootView.findViewById(id);
      if (includedPatientHistoryEmptyView == null) {
        break missingId;
      }
      // IncludeEmptyViewBinding.bind runs its own missing-view check on this subtree. If it
      // throws, that exception escapes as it is, and the remaining lookups here never run.
      IncludeEmptyViewBinding binding_includedPatientHistoryEmptyView = IncludeEmptyViewBinding.bind(includedPatientHistoryEmptyView);

      id = R.id.included_patient_report;
      View includedPatientReport = rootView.findViewById(id);
      if (includedPatientReport == null) {
        break missingId;
      }
      // As with the empty view, any missing child inside the patient-info layout fails in its own
      // bind, before the progress bar and later views are looked up.
      HistoryPatientInfoLayoutBinding binding_includedPatientReport = HistoryPatientInfoLayoutBinding.bind(includedPatientReport);

      id = R.id.patient_reports_history_smooth_progress;
      // findViewById is generic, so a view found under this id that is not a SmoothProgressBar
      // fails with a ClassCastException here, not with a null.
      SmoothProgressBar patientReportsHistorySmoothProgress = rootView.findViewById(id);
      if (patientReportsHistorySmoothProgress == null) {
        break missingId;
      }

      id = R.id.report_history_header_card;
      CardView reportHistoryHeaderCard = rootView.findViewById(id);
      if (reportHistoryHeaderCard == null) {
        break missingId;
      }

      id = R.id.report_history_header_text_view;
      TextView reportHistoryHeaderTextView = rootView.findViewById(id);
      if (reportHistoryHeaderTextView == null) {
        break missingId;
      }

      id = R.id.report_history_recycler_view;
      RecyclerView reportHistoryRecyclerView = rootView.findViewById(id);
      if (reportHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.report_history_swipe_refresh;
      SwipeRefreshLayout reportHistorySwipeRefresh = rootView.findViewById(id);
      if (reportHistorySwipeRefresh == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ContentReportHistoryBinding((FrameLayout) rootView, historyLinearLayout,
          historyReportItemsLayout, binding_includedPatientHistoryEmptyView, binding_includedPatientReport,
          patientReportsHistorySmoothProgress, reportHistoryHeaderCard, reportHistoryHeaderTextView,
          reportHistoryRecyclerView, reportHistorySwipeRefresh);
    }
    // id is the last lookup that came back null. It can only be one of this layout's own ids,
    // never an id from inside an include, because those failures throw within the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
