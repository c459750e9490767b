/*
 * Holds typed references to the fragment_report_listing layout, which has a FrameLayout root, a
 * progress bar, a swipe-refresh container, a RecyclerView, a RelativeLayout, and two included
 * layouts. bind looks up each child by id in order. The roots of the two included layouts are
 * wrapped in their own binding classes through those classes' bind methods, so their inner views
 * are reached through the nested binding fields. Any missing direct child stops bind with an
 * exception naming its id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import za.co.immedia.alchemy.R;

public final class FragmentReportListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmoothProgressBar fragmentReportsListingSmoothProgress;

  @NonNull
  public final SwipeRefreshLayout fragmentReportsSwipeToRefresh;

  @NonNull
  public final RecyclerView idReportsListView;

  /**
   * A nested binding rather than a View: callers reach the included layout's views through it, and
   * its root through its own accessor.
   */
  @NonNull
  public final IncludeEmptyViewReportsBinding includeEmptyViewContainer;

  @NonNull
  public final LayoutUserLoginRequestBinding includeUserLoginViewContainer;

  @NonNull
  public final RelativeLayout recentReportsRecyclerViewContainer;

  private FragmentReportListingBinding(@NonNull FrameLayout rootView,
      @NonNull SmoothProgressBar fragmentReportsListingSmoothProgress,
      @NonNull SwipeRefreshLayout fragmentReportsSwipeToRefresh,
      @NonNull RecyclerView idReportsListView,
      @NonNull IncludeEmptyViewReportsBinding includeEmptyViewContainer,
      @NonNull LayoutUserLoginRequestBinding includeUserLoginViewContainer,
      @NonNull RelativeLayout recentReportsRecyclerViewContainer) {
    this.rootView = rootView;
    this.fragmentReportsListingSmoothProgress = fragmentReportsListingSmoothProgress;
    this.fragmentReportsSwipeToRefresh = fragmentReportsSwipeToRefresh;
    this.idReportsListView = idReportsListView;
    this.includeEmptyViewContainer = includeEmptyViewContainer;
    this.includeUserLoginViewContainer = includeUserLoginViewContainer;
    this.recentReportsRecyclerViewContainer = recentReportsRecyclerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, while a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_report_listing, parent, false);
    // Attaching requires a non-null parent; otherwise addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportListingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in order, and a break leaves id at the first view not found. For example, if
    // id_reports_list_view is missing, the progress bar and swipe-refresh lookups succeed first,
    // and the error names id_reports_list_view.
    missingId: {
      id = R.id.fragment_reports_listing_smooth_progress;
      SmoothProgressBar fragmentReportsListingSmoothProgress = rootView.findViewById(id);
      if (fragmentReportsListingSmoothProgress == null) {
        break missingId;
      }

      id = R.id.fragment_reports_swipe_to_refresh;
      SwipeRefreshLayout fragmentReportsSwipeToRefresh = rootView.findViewById(id);
      if (fragmentReportsSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.id_reports_list_view;
      RecyclerView idReportsListView = rootView.findViewById(id);
      if (idReportsListView == null) {
        break missingId;
      }

      id = R.id.include_empty_view_container;
      // Looked up as a plain View because only the included layout's root carries this id; its own
      // children are resolved by the nested bind call.
      View includeEmptyViewContainer = rootView.findViewById(id);
      if (includeEmptyViewContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws stops this method
      // before include_user_login_view_container is searched.
      IncludeEmptyViewReportsBinding binding_includeEmptyViewContainer = IncludeEmptyViewReportsBinding.bind(includeEmptyViewContainer);

      id = R.id.include_user_login_view_container;
      View includeUserLoginViewContainer = rootView.findViewById(id);
      if (includeUserLoginViewContainer == null) {
        break missingId;
      }
      // Same pattern as the other include: the found root is passed to
      // LayoutUserLoginRequestBinding.bind, and the resulting binding, not the View, is stored.
      LayoutUserLoginRequestBinding binding_includeUserLoginViewContainer = LayoutUserLoginRequestBinding.bind(includeUserLoginViewContainer);

      id = R.id.recent_reports_recycler_view_container;
      RelativeLayout recentReportsRecyclerViewContainer = rootView.findViewById(id);
      if (recentReportsRecyclerViewContainer == null) {
        break missingId;
      }

      // The root is cast only after every lookup and nested bind succeeds, and the cast fails if
      // the root is not a FrameLayout.
      return new FragmentReportListingBinding((FrameLayout) rootView,
          fragmentReportsListingSmoothProgress, fragmentReportsSwipeToRefresh, idReportsListView,
          binding_includeEmptyViewContainer, binding_includeUserLoginViewContainer,
          recentReportsRecyclerViewContainer);
    }
    // Reached only by a break; it reports only direct lookups here, since failures inside the
    // nested bind calls surface from those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
