/*
 * Holds direct references to the views of the report detail list item so callers use fields
 * instead of repeated lookups. Instances come only from bind. Callers reach it either directly, on
 * a view that already exists, or through inflate, which inflates the layout and then binds it.
 * bind looks up each required child by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a returned binding has every field non-null. The layout
 * root must be a CardView, and getRoot and idReportDetailsCardView return that same object.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

/**
 * Each field is assigned once in the private constructor and never reassigned, and there is no
 * public constructor, so every instance has passed the checks in bind.
 */
public final class ListItemReportDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object held in
   * idReportDetailsCardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView idReportAge;

  /**
   * Not a child view: bind fills this with the root itself, so anything changed through it also
   * changes what getRoot returns.
   */
  @NonNull
  public final CardView idReportDetailsCardView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final AppCompatImageView ivReplyReport;

  @NonNull
  public final ImageView ivShareReport;

  @NonNull
  public final TextView labelReportAge;

  @NonNull
  public final TextView labelReportDob;

  @NonNull
  public final TextView labelReportId;

  @NonNull
  public final TextView labelReportLastUpdate;

  @NonNull
  public final TextView labelReportPatientContact;

  @NonNull
  public final GridLayout recentReportGridLayout;

  @NonNull
  public final LinearLayout reportEmailIcons;

  @NonNull
  public final AppCompatImageView reportGenderImageView;

  @NonNull
  public final TextView reportLastUpdateText;

  @NonNull
  public final RelativeLayout reportLeftFrame;

  @NonNull
  public final TextView reportPatientContact;

  @NonNull
  public final TextView reportPatientDob;

  @NonNull
  public final TextView reportPatientId;

  @NonNull
  public final TextView reportPatientName;

  @NonNull
  public final RelativeLayout reportRightFrame;

  /**
   * Called only from bind, with every argument already checked for null. Most arguments share a
   * type, so swapping two would still compile; the order must match the field list.
   */
  private ListItemReportDetailBinding(@NonNull CardView rootView, @NonNull TextView idReportAge,
      @NonNull CardView idReportDetailsCardView, @NonNull ImageView ivInfo,
      @NonNull ImageView ivPdf, @NonNull AppCompatImageView ivReplyReport,
      @NonNull ImageView ivShareReport, @NonNull TextView labelReportAge,
      @NonNull TextView labelReportDob, @NonNull TextView labelReportId,
      @NonNull TextView labelReportLastUpdate, @NonNull TextView labelReportPatientContact,
      @NonNull GridLayout recentReportGridLayout, @NonNull LinearLayout reportEmailIcons,
      @NonNull AppCompatImageView reportGenderImageView, @NonNull TextView reportLastUpdateText,
      @NonNull RelativeLayout reportLeftFrame, @NonNull TextView reportPatientContact,
      @NonNull TextView reportPatientDob, @NonNull TextView reportPatientId,
      @NonNull TextView reportPatientName, @NonNull RelativeLayout reportRightFrame) {
    this.rootView = rootView;
    this.idReportAge = idReportAge;
    this.idReportDetailsCardView = idReportDetailsCardView;
    this.ivInfo = ivInfo;
    this.ivPdf = ivPdf;
    this.ivReplyReport = ivReplyReport;
    this.ivShareReport = ivShareReport;
    this.labelReportAge = labelReportAge;
    this.labelReportDob = labelReportDob;
    this.labelReportId = labelReportId;
    this.labelReportLastUpdate = labelReportLastUpdate;
    this.labelReportPatientContact = labelReportPatientContact;
    this.recentReportGridLayout = recentReportGridLayout;
    this.reportEmailIcons = reportEmailIcons;
    this.reportGenderImageView = reportGenderImageView;
    this.reportLastUpdateText = reportLastUpdateText;
    this.reportLeftFrame = reportLeftFrame;
    this.reportPatientContact = reportPatientContact;
    this.reportPatientDob = reportPatientDob;
    this.reportPatientId = reportPatientId;
    this.reportPatientName = reportPatientName;
    this.reportRightFrame = reportRightFrame;
  }

  /**
   * Returns the CardView type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ListItemReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself only when asked; passing
   * parent still lets the inflater build layout params for the root. attachToParent true needs a
   * non-null parent, because addView is called on it. Attaching happens before bind, so if a view
   * is missing the exception is thrown with the root already added to parent.
   */
  @NonNull
  public static ListItemReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only on one produced by inflate.
   */
  @NonNull
  public static ListItemReportDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns null when the id is absent.
      // Checks run in this order, so if both iv_pdf and label_report_age are missing, iv_pdf is
      // reported because it is looked up first.
      id = R.id.id_report_age;
      TextView idReportAge = rootView.findViewById(id);
      if (idReportAge == null) {
        break missingId;
      }

      // The root is cast right after the first lookup. A root that is not a CardView therefore
      // fails here with a ClassCastException rather than with a missing-view error for any later
      // id.
      CardView idReportDetailsCardView = (CardView) rootView;

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      ImageView ivPdf = rootView.findViewById(id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.iv_reply_report;
      // findViewById takes its type from the assignment, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException here instead of counting as missing.
      AppCompatImageView ivReplyReport = rootView.findViewById(id);
      if (ivReplyReport == null) {
        break missingId;
      }

      id = R.id.iv_share_report;
      ImageView ivShareReport = rootView.findViewById(id);
      if (ivShareReport == null) {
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

      id = R.id.label_report_patient_contact;
      TextView labelReportPatientContact = rootView.findViewById(id);
      if (labelReportPatientContact == null) {
        break missingId;
      }

      id = R.id.recent_report_grid_layout;
      GridLayout recentReportGridLayout = rootView.findViewById(id);
      if (recentReportGridLayout == null) {
        break missingId;
      }

      id = R.id.report_email_icons;
      LinearLayout reportEmailIcons = rootView.findViewById(id);
      if (reportEmailIcons == null) {
        break missingId;
      }

      id = R.id.report_gender_image_view;
      AppCompatImageView reportGenderImageView = rootView.findViewById(id);
      if (reportGenderImageView == null) {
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

      id = R.id.report_patient_contact;
      TextView reportPatientContact = rootView.findViewById(id);
      if (reportPatientContact == null) {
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

      // Reached only when all twenty lookups succeeded; rootView is passed twice, once as the
      // private root and once as idReportDetailsCardView.
      return new ListItemReportDetailBinding((CardView) rootView, idReportAge,
          idReportDetailsCardView, ivInfo, ivPdf, ivReplyReport, ivShareReport, labelReportAge,
          labelReportDob, labelReportId, labelReportLastUpdate, labelReportPatientContact,
          recentReportGridLayout, reportEmailIcons, reportGenderImageView, reportLastUpdateText,
          reportLeftFrame, reportPatientContact, reportPatientDob, reportPatientId,
          reportPatientName, reportRightFrame);
    }
    // Runs only after a break, with id holding the failing resource id; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding: either every view is found or this exception ends the
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
