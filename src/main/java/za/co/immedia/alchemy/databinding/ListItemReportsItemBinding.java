/*
 * Wraps one inflated list_item_reports_item view tree in an object with sixteen public typed
 * fields: fifteen are filled by id lookup and one by the root itself. Callers either inflate the
 * layout through one of the two inflate overloads or hand an existing tree to bind. Both routes
 * end in bind, which looks each view up once and passes them all to the private constructor. After
 * that, code reaches the views through the final fields instead of repeated lookups. The card root
 * doubles as idRecentReportCardView, so that field and getRoot return the same object.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemReportsItemBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object as idRecentReportCardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind fills it by casting the root itself.
   */
  @NonNull
  public final CardView idRecentReportCardView;

  @NonNull
  public final TextView idReportAge;

  @NonNull
  public final TextView labelReportAge;

  @NonNull
  public final TextView labelReportDob;

  @NonNull
  public final TextView labelReportId;

  @NonNull
  public final TextView labelReportLastUpdate;

  @NonNull
  public final LinearLayout llytAge;

  @NonNull
  public final GridLayout recentReportGridLayout;

  @NonNull
  public final AppCompatImageView reportGenderImageView;

  @NonNull
  public final View reportIndicatorView;

  @NonNull
  public final TextView reportLastUpdateText;

  @NonNull
  public final RelativeLayout reportLeftFrame;

  @NonNull
  public final TextView reportPatientDob;

  @NonNull
  public final TextView reportPatientId;

  @NonNull
  public final TextView reportPatientName;

  @NonNull
  public final RelativeLayout reportRightFrame;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once to a
   * view inside the root's tree.
   */
  private ListItemReportsItemBinding(@NonNull CardView rootView,
      @NonNull CardView idRecentReportCardView, @NonNull TextView idReportAge,
      @NonNull TextView labelReportAge, @NonNull TextView labelReportDob,
      @NonNull TextView labelReportId, @NonNull TextView labelReportLastUpdate,
      @NonNull LinearLayout llytAge, @NonNull GridLayout recentReportGridLayout,
      @NonNull AppCompatImageView reportGenderImageView, @NonNull View reportIndicatorView,
      @NonNull TextView reportLastUpdateText, @NonNull RelativeLayout reportLeftFrame,
      @NonNull TextView reportPatientDob, @NonNull TextView reportPatientId,
      @NonNull TextView reportPatientName, @NonNull RelativeLayout reportRightFrame) {
    this.rootView = rootView;
    this.idRecentReportCardView = idRecentReportCardView;
    this.idReportAge = idReportAge;
    this.labelReportAge = labelReportAge;
    this.labelReportDob = labelReportDob;
    this.labelReportId = labelReportId;
    this.labelReportLastUpdate = labelReportLastUpdate;
    this.llytAge = llytAge;
    this.recentReportGridLayout = recentReportGridLayout;
    this.reportGenderImageView = reportGenderImageView;
    this.reportIndicatorView = reportIndicatorView;
    this.reportLastUpdateText = reportLastUpdateText;
    this.reportLeftFrame = reportLeftFrame;
    this.reportPatientDob = reportPatientDob;
    this.reportPatientId = reportPatientId;
    this.reportPatientName = reportPatientName;
    this.reportRightFrame = reportRightFrame;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers get the card without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the card's own layout_* attributes are not resolved against any container, and
   * the card is not attached anywhere.
   */
  @NonNull
  public static ListItemReportsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout_* attributes are resolved against
   * it. The inflater is told not to attach because with attach it would return the parent instead
   * of the card that bind needs.
   */
  @NonNull
  public static ListItemReportsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_reports_item, parent, false);
    // Attaching by hand keeps root pointing at the new card while still honouring attachToParent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CardView and which holds all fifteen ids. A root of another
   * type fails with ClassCastException at the first cast, before any lookup.
   */
  @NonNull
  public static ListItemReportsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is the card, so no lookup or id assignment is needed here. Every break
      // below follows an id assignment, which is why id needs no initial value under Java's
      // definite-assignment rule.
      CardView idRecentReportCardView = (CardView) rootView;

      id = R.id.id_report_age;
      // findViewById searches the root and its descendants and returns null when no view has the
      // id. The generic result is cast to TextView, so a view of another type with this id throws
      // ClassCastException.
      TextView idReportAge = rootView.findViewById(id);
      if (idReportAge == null) {
        break missingId;
      }

      id = R.id.label_report_age;
      TextView labelReportAge = rootView.findViewById(id);
      if (labelReportAge == null) {
        break missingId;
      }

      id = R.id.label_report_dob;
      TextView labelReportDob = rootView.findViewById(id);
      if (labelReportDob == null) {
        break missingId;
      }

      id = R.id.label_report_id;
      TextView labelReportId = rootView.findViewById(id);
      if (labelReportId == null) {
        break missingId;
      }

      id = R.id.label_report_last_update;
      TextView labelReportLastUpdate = rootView.findViewById(id);
      if (labelReportLastUpdate == null) {
        break missingId;
      }

      id = R.id.llyt_age;
      LinearLayout llytAge = rootView.findViewById(id);
      if (llytAge == null) {
        break missingId;
      }

      id = R.id.recent_report_grid_layout;
      GridLayout recentReportGridLayout = rootView.findViewById(id);
      if (recentReportGridLayout == null) {
        break missingId;
      }

      id = R.id.report_gender_image_view;
      AppCompatImageView reportGenderImageView = rootView.findViewById(id);
      if (reportGenderImageView == null) {
        break missingId;
      }

      // Typed as plain View, so any widget with this id is accepted.
      id = R.id.report_indicator_view;
      View reportIndicatorView = rootView.findViewById(id);
      if (reportIndicatorView == null) {
        break missingId;
      }

      id = R.id.report_last_update_text;
      TextView reportLastUpdateText = rootView.findViewById(id);
      if (reportLastUpdateText == null) {
        break missingId;
      }

      id = R.id.report_left_frame;
      RelativeLayout reportLeftFrame = rootView.findViewById(id);
      if (reportLeftFrame == null) {
        break missingId;
      }

      id = R.id.report_patient_dob;
      TextView reportPatientDob = rootView.findViewById(id);
      if (reportPatientDob == null) {
        break missingId;
      }

      id = R.id.report_patient_id;
      TextView reportPatientId = rootView.findViewById(id);
      if (reportPatientId == null) {
        break missingId;
      }

      id = R.id.report_patient_name;
      TextView reportPatientName = rootView.findViewById(id);
      if (reportPatientName == null) {
        break missingId;
      }

      id = R.id.report_right_frame;
      RelativeLayout reportRightFrame = rootView.findViewById(id);
      if (reportRightFrame == null) {
        break missingId;
      }

      // Passes rootView twice, once as the private root and once as idRecentReportCardView.
      return new ListItemReportsItemBinding((CardView) rootView, idRecentReportCardView,
          idReportAge, labelReportAge, labelReportDob, labelReportId, labelReportLastUpdate,
          llytAge, recentReportGridLayout, reportGenderImageView, reportIndicatorView,
          reportLastUpdateText, reportLeftFrame, reportPatientDob, reportPatientId,
          reportPatientName, reportRightFrame);
    }
    // Reached only by a break, with id naming the first view that came back null. For example, if
    // the age view and the first two labels are found but label_report_dob is not, id holds that
    // constant and the message ends with its full name, id/label_report_dob.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view fails here at bind time, rather than later at the first use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
