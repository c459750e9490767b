/*
 * Binds the views of PatientReportHistoryActivity's layout to the activity's fields, then releases
 * them. The constructor looks up each view by resource id under a root view and casts it where a
 * type is given. It keeps the activity so that unbind can later set every bound field back to
 * null, which can happen only once. The one-argument constructor searches the window's decor view,
 * so it needs the content view to be set first.
 */
package za.co.immedia.alchemy.ui.reports;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import za.co.immedia.alchemy.R;

public class PatientReportHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and then uses that null as the sign that the
   * bindings were already cleared.
   */
  private PatientReportHistoryActivity target;

  /**
   * Uses the activity window's decor view as the search root, so every required id must already be
   * in the inflated layout, or the lookups below fail.
   */
  public PatientReportHistoryActivity_ViewBinding(PatientReportHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientReportHistoryActivity_ViewBinding(PatientReportHistoryActivity target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is not found under source; the quoted field description
    // is used in that error message to point at the field.
    target.mIncludedPatientHistory = Utils.findRequiredView(source, R.id.included_patient_history, "field 'mIncludedPatientHistory'");
    target.mPatientPinnedHeader = Utils.findRequiredView(source, R.id.included_patient_report, "field 'mPatientPinnedHeader'");
    // The AsType form also casts the view to the given class, so changing a widget's type in the
    // layout without changing it here makes the lookup fail.
    target.mRequestsCardView = Utils.findRequiredViewAsType(source, R.id.report_history_header_card, "field 'mRequestsCardView'", CardView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.report_history_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mReportHistoryContainer = Utils.findRequiredViewAsType(source, R.id.history_report_items_layout, "field 'mReportHistoryContainer'", LinearLayout.class);
    target.mHistoryLinearLayout = Utils.findRequiredViewAsType(source, R.id.history_linear_layout, "field 'mHistoryLinearLayout'", LinearLayout.class);
    target.mSmoothProgressBar = Utils.findRequiredViewAsType(source, R.id.patient_reports_history_smooth_progress, "field 'mSmoothProgressBar'", SmoothProgressBar.class);
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_history_recycler_view, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mReportPatientName = Utils.findRequiredViewAsType(source, R.id.report_patient_name, "field 'mReportPatientName'", TextView.class);
    target.mReportPatientDob = Utils.findRequiredViewAsType(source, R.id.report_patient_dob, "field 'mReportPatientDob'", TextView.class);
    target.mReportPatientId = Utils.findRequiredViewAsType(source, R.id.report_patient_id, "field 'mReportPatientId'", TextView.class);
    target.mReportPatientContact = Utils.findRequiredViewAsType(source, R.id.report_patient_contact, "field 'mReportPatientContact'", TextView.class);
    target.mReportPatientAge = Utils.findRequiredViewAsType(source, R.id.id_report_age, "field 'mReportPatientAge'", TextView.class);
    target.mLastUpdateLabel = Utils.findRequiredViewAsType(source, R.id.label_report_last_update, "field 'mLastUpdateLabel'", TextView.class);
    target.mReportLastUpdate = Utils.findRequiredViewAsType(source, R.id.report_last_update_text, "field 'mReportLastUpdate'", TextView.class);
    target.mGenderImageView = Utils.findRequiredViewAsType(source, R.id.report_gender_image_view, "field 'mGenderImageView'", ImageView.class);
    target.mEmptyReportHistoryView = Utils.findRequiredView(source, R.id.included_patient_history_empty_view, "field 'mEmptyReportHistoryView'");
    // The only optional lookup: if the layout lacks this id, mEmptyHistoryText stays null instead
    // of throwing, so any code that uses it must allow for null.
    target.mEmptyHistoryText = Utils.findOptionalViewAsType(source, R.id.fragment_emptyView_textView, "field 'mEmptyHistoryText'", TextView.class);
    // The login prompt container and its button are required, so the layout must hold them even
    // when they are not shown.
    target.mLoginViewLayout = Utils.findRequiredView(source, R.id.include_user_login_view_container, "field 'mLoginViewLayout'");
    target.mGoToLoginButton = Utils.findRequiredViewAsType(source, R.id.login_prompt_button, "field 'mGoToLoginButton'", Button.class);
    target.mReportReply = Utils.findRequiredViewAsType(source, R.id.iv_reply_report, "field 'mReportReply'", ImageView.class);
    target.mReportShare = Utils.findRequiredViewAsType(source, R.id.iv_share_report, "field 'mReportShare'", ImageView.class);
    target.mReportPDF = Utils.findRequiredViewAsType(source, R.id.iv_pdf, "field 'mReportPDF'", ImageView.class);
  }

  /**
   * A second call throws, because target was already set to null by the first call.
   */
  @Override
  public void unbind() {
    // Keeps a local reference so the field can be cleared first and the activity's fields can
    // still be reached through the local.
    PatientReportHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every field bound in the constructor back to null, so the activity keeps no views after
    // unbinding; any later access to these fields sees null.
    target.mIncludedPatientHistory = null;
    target.mPatientPinnedHeader = null;
    target.mRequestsCardView = null;
    target.mSwipeRefreshLayout = null;
    target.mReportHistoryContainer = null;
    target.mHistoryLinearLayout = null;
    target.mSmoothProgressBar = null;
    target.mHistoryRecyclerView = null;
    target.mReportPatientName = null;
    target.mReportPatientDob = null;
    target.mReportPatientId = null;
    target.mReportPatientContact = null;
    target.mReportPatientAge = null;
    target.mLastUpdateLabel = null;
    target.mReportLastUpdate = null;
    target.mGenderImageView = null;
    target.mEmptyReportHistoryView = null;
    target.mEmptyHistoryText = null;
    target.mLoginViewLayout = null;
    target.mGoToLoginButton = null;
    target.mReportReply = null;
    target.mReportShare = null;
    target.mReportPDF = null;
  }
}
