/*
 * Binds the personal details list item: five value text views (lab number, client number, date of
 * birth, gender, name), each with its own label text view, all under a linear layout root. inflate
 * creates the tree and passes it to bind, which looks up the ten children one at a time in a fixed
 * order and stops at the first one missing. Because every lookup is required, a binding that bind
 * returns has all fields non-null. A layout edit that drops or renames any of these ids makes bind
 * throw instead of returning a partial binding.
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

public final class ListItemPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are final and set only in the constructor, so a binding stays tied to the one view
   * tree it was built from.
   */
  @NonNull
  public final TextView idLabNumberTextView;

  @NonNull
  public final TextView idPatientClientNumberTextView;

  @NonNull
  public final TextView idPatientDobTextView;

  @NonNull
  public final TextView idPatientGenderTextView;

  @NonNull
  public final TextView idPatientNameTextView;

  @NonNull
  public final TextView labNumberLabel;

  @NonNull
  public final TextView patientClientNumberLabel;

  @NonNull
  public final TextView patientDobLabel;

  @NonNull
  public final TextView patientGenderLabel;

  @NonNull
  public final TextView patientNameLabel;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ListItemPersonalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idLabNumberTextView, @NonNull TextView idPatientClientNumberTextView,
      @NonNull TextView idPatientDobTextView, @NonNull TextView idPatientGenderTextView,
      @NonNull TextView idPatientNameTextView, @NonNull TextView labNumberLabel,
      @NonNull TextView patientClientNumberLabel, @NonNull TextView patientDobLabel,
      @NonNull TextView patientGenderLabel, @NonNull TextView patientNameLabel) {
    this.rootView = rootView;
    this.idLabNumberTextView = idLabNumberTextView;
    this.idPatientClientNumberTextView = idPatientClientNumberTextView;
    this.idPatientDobTextView = idPatientDobTextView;
    this.idPatientGenderTextView = idPatientGenderTextView;
    this.idPatientNameTextView = idPatientNameTextView;
    this.labNumberLabel = labNumberLabel;
    this.patientClientNumberLabel = patientClientNumberLabel;
    this.patientDobLabel = patientDobLabel;
    this.patientGenderLabel = patientGenderLabel;
    this.patientNameLabel = patientNameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding the view is left to the attachToParent
    // branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPersonalDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and only the first missing view is reported: with both the
    // gender value view and the name label gone, the error names the gender value view.
    missingId: {
      id = R.id.id_lab_number_text_view;
      TextView idLabNumberTextView = rootView.findViewById(id);
      if (idLabNumberTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_client_number_text_view;
      TextView idPatientClientNumberTextView = rootView.findViewById(id);
      if (idPatientClientNumberTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_dob_text_view;
      TextView idPatientDobTextView = rootView.findViewById(id);
      if (idPatientDobTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_gender_text_view;
      TextView idPatientGenderTextView = rootView.findViewById(id);
      if (idPatientGenderTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_name_text_view;
      TextView idPatientNameTextView = rootView.findViewById(id);
      if (idPatientNameTextView == null) {
        break missingId;
      }

      id = R.id.lab_number_label;
      TextView labNumberLabel = rootView.findViewById(id);
      if (labNumberLabel == null) {
        break missingId;
      }

      id = R.id.patient_client_number_label;
      TextView patientClientNumberLabel = rootView.findViewById(id);
      if (patientClientNumberLabel == null) {
        break missingId;
      }

      id = R.id.patient_dob_label;
      TextView patientDobLabel = rootView.findViewById(id);
      if (patientDobLabel == null) {
        break missingId;
      }

      id = R.id.patient_gender_label;
      TextView patientGenderLabel = rootView.findViewById(id);
      if (patientGenderLabel == null) {
        break missingId;
      }

      id = R.id.patient_name_label;
      TextView patientNameLabel = rootView.findViewById(id);
      if (patientNameLabel == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than as the missing-view error.
      return new ListItemPersonalDetailsBinding((LinearLayout) rootView, idLabNumberTextView,
          idPatientClientNumberTextView, idPatientDobTextView, idPatientGenderTextView,
          idPatientNameTextView, labNumberLabel, patientClientNumberLabel, patientDobLabel,
          patientGenderLabel, patientNameLabel);
    }
    // id holds the id of the lookup that broke out of the block; getResourceName makes it readable
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
