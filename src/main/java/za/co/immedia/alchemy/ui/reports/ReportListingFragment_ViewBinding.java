/*
 * Butter Knife binding for ReportListingFragment. The constructor finds each view by id in the
 * given root and assigns it to the fragment's field, and unbind clears those fields again. Every
 * lookup uses Butter Knife's required helpers, which throw with the quoted field name when a view
 * is missing or has the wrong type. A binding can be unbound only once.
 */
package za.co.immedia.alchemy.ui.reports;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import za.co.immedia.alchemy.R;

public class ReportListingFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks this binding as used.
   */
  private ReportListingFragment target;

  public ReportListingFragment_ViewBinding(ReportListingFragment target, View source) {
    this.target = target;

    target.mEmptyViewText = Utils.findRequiredViewAsType(source, R.id.fragment_emptyView_textView, "field 'mEmptyViewText'", TextView.class);
    target.mSmoothProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_reports_listing_smooth_progress, "field 'mSmoothProgressBar'", SmoothProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_reports_swipe_to_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecentReportsViewContainer = Utils.findRequiredViewAsType(source, R.id.recent_reports_recycler_view_container, "field 'mRecentReportsViewContainer'", RelativeLayout.class);
    target.mReportsRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_reports_list_view, "field 'mReportsRecyclerView'", RecyclerView.class);
    // These two containers are looked up as plain Views, with no type cast.
    target.mLoginViewLayout = Utils.findRequiredView(source, R.id.include_user_login_view_container, "field 'mLoginViewLayout'");
    target.mEmptyViewLayout = Utils.findRequiredView(source, R.id.include_empty_view_container, "field 'mEmptyViewLayout'");
    target.mGoToLoginButton = Utils.findRequiredViewAsType(source, R.id.login_prompt_button, "field 'mGoToLoginButton'", Button.class);
  }

  @Override
  public void unbind() {
    ReportListingFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the views, so they can be collected
    // after the view is destroyed.
    target.mEmptyViewText = null;
    target.mSmoothProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecentReportsViewContainer = null;
    target.mReportsRecyclerView = null;
    target.mLoginViewLayout = null;
    target.mEmptyViewLayout = null;
    target.mGoToLoginButton = null;
  }
}
