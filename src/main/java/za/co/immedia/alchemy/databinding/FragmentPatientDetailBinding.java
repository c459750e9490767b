/*
 * Binds the sixteen text views of the fragment_patient_detail layout: eight id-prefixed views
 * (cell, client, dob, gender, home, location, name and work) and eight matching label views.
 * inflate builds the tree and hands the root to bind, which looks up each view by ID, id-prefixed
 * views first and labels second. It calls the private constructor only when all sixteen are found,
 * and otherwise throws a NullPointerException naming the first missing ID. The root is an
 * ExtendedScrollView from the app's components package, returned by getRoot.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.ExtendedScrollView;

/**
 * Holds no state beyond the final view references set once in the constructor.
 */
public final class FragmentPatientDetailBinding implements ViewBinding {
  @NonNull
  private final ExtendedScrollView rootView;

  /**
   * The eight id-prefixed text views pair by subject with the eight label fields below; for
   * example, idPatientNameTextView pairs with patientNameLabel.
   */
  @NonNull
  public final TextView idPatientCellNumberTextView;

  @NonNull
  public final TextView idPatientClientNumberTextView;

  @NonNull
  public final TextView idPatientDobTextView;

  @NonNull
  public final TextView idPatientGenderTextView;

  @NonNull
  public final TextView idPatientHomeNumberTextView;

  @NonNull
  public final TextView idPatientLocationTextView;

  @NonNull
  public final TextView idPatientNameTextView;

  @NonNull
  public final TextView idPatientWorkNumberTextView;

  /**
   * Label fields follow the same subject order as the id-prefixed views above.
   */
  @NonNull
  public final TextView patientCellNumberLabel;

  @NonNull
  public final TextView patientClientNumberLabel;

  @NonNull
  public final TextView patientDobLabel;

  @NonNull
  public final TextView patientGenderLabel;

  @NonNull
  public final TextView patientHomeNumberLabel;

  @NonNull
  public final TextView patientLoacationLabel;

  @NonNull
  public final TextView patientNameLabel;

  @NonNull
  public final TextView patientWorkNumberLabel;

  /**
   * Private, so instances come only from bind, which passes all sixteen views non-null. Every
   * argument is a TextView, so swapping two in the call from bind would still compile and would
   * bind the wrong view to a field; the argument order there must match this list.
   */
  private FragmentPatientDetailBinding(@NonNull ExtendedScrollView rootView,
      @NonNull TextView idPatientCellNumberTextView,
      @NonNull TextView idPatientClientNumberTextView, @NonNull TextView idPatientDobTextView,
      @NonNull TextView idPatientGenderTextView, @NonNull TextView idPatientHomeNumberTextView,
      @NonNull TextView idPatientLocationTextView, @NonNull TextView idPatientNameTextView,
      @NonNull TextView idPatientWorkNumberTextView, @NonNull TextView patientCellNumberLabel,
      @NonNull TextView patientClientNumberLabel, @NonNull TextView patientDobLabel,
      @NonNull TextView patientGenderLabel, @NonNull TextView patientHomeNumberLabel,
      @NonNull TextView patientLoacationLabel, @NonNull TextView patientNameLabel,
      @NonNull TextView patientWorkNumberLabel) {
    this.rootView = rootView;
    this.idPatientCellNumberTextView = idPatientCellNumberTextView;
    this.idPatientClientNumberTextView = idPatientClientNumberTextView;
    this.idPatientDobTextView = idPatientDobTextView;
    this.idPatientGenderTextView = idPatientGenderTextView;
    this.idPatientHomeNumberTextView = idPatientHomeNumberTextView;
    this.idPatientLocationTextView = idPatientLocationTextView;
    this.idPatientNameTextView = idPatientNameTextView;
    this.idPatientWorkNumberTextView = idPatientWorkNumberTextView;
    this.patientCellNumberLabel = patientCellNumberLabel;
    this.patientClientNumberLabel = patientClientNumberLabel;
    this.patientDobLabel = patientDobLabel;
    this.patientGenderLabel = patientGenderLabel;
    this.patientHomeNumberLabel = patientHomeNumberLabel;
    this.patientLoacationLabel = patientLoacationLabel;
    this.patientNameLabel = patientNameLabel;
    this.patientWorkNumberLabel = patientWorkNumberLabel;
  }

  /**
   * Typed as ExtendedScrollView rather than View, so callers can use its own methods without a
   * cast.
   */
  @Override
  @NonNull
  public ExtendedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root that bind casts; passing true
    // would return parent instead.
    View root = inflater.inflate(R.layout.fragment_patient_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID of the view that was
    // missing.
    int id;
    // Sixteen lookups run in a fixed order; the first null breaks out, so the views after it are
    // never searched.
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth inside the scroll view.
      id = R.id.id_patient_cell_number_text_view;
      TextView idPatientCellNumberTextView = (TextView) rootView.findViewById(id);
      if (idPatientCellNumberTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_client_number_text_view;
      TextView idPatientClientNumberTextView = (TextView) rootView.findViewById(id);
      if (idPatientClientNumberTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_dob_text_view;
      TextView idPatientDobTextView = (TextView) rootView.findViewById(id);
      if (idPatientDobTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_gender_text_view;
      TextView idPatientGenderTextView = (TextView) rootView.findViewById(id);
      if (idPatientGenderTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_home_number_text_view;
      TextView idPatientHomeNumberTextView = (TextView) rootView.findViewById(id);
      if (idPatientHomeNumberTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_location_text_view;
      TextView idPatientLocationTextView = (TextView) rootView.findViewById(id);
      if (idPatientLocationTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_name_text_view;
      TextView idPatientNameTextView = (TextView) rootView.findViewById(id);
      if (idPatientNameTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_work_number_text_view;
      TextView idPatientWorkNumberTextView = (TextView) rootView.findViewById(id);
      if (idPatientWorkNumberTextView == null) {
        break missingId;
      }

      // Label lookups start here, after all eight id-prefixed views have been found.
      id = R.id.patient_cell_number_label;
      TextView patientCellNumberLabel = (TextView) rootView.findViewById(id);
      if (patientCellNumberLabel == null) {
        break missingId;
      }

      id = R.id.patient_client_number_label;
      TextView patientClientNumberLabel = (TextView) rootView.findViewById(id);
      if (patientClientNumberLabel == null) {
        break missingId;
      }

      id = R.id.patient_dob_label;
      TextView patientDobLabel = (TextView) rootView.findViewById(id);
      if (patientDobLabel == null) {
        break missingId;
      }

      id = R.id.patient_gender_label;
      TextView patientGenderLabel = (TextView) rootView.findViewById(id);
      if (patientGenderLabel == null) {
        break missingId;
      }

      id = R.id.patient_home_number_label;
      TextView patientHomeNumberLabel = (TextView) rootView.findViewById(id);
      if (patientHomeNumberLabel == null) {
        break missingId;
      }

      id = R.id.patient_loacation_label;
      TextView patientLoacationLabel = (TextView) rootView.findViewById(id);
      if (patientLoacationLabel == null) {
        break missingId;
      }

      id = R.id.patient_name_label;
      TextView patientNameLabel = (TextView) rootView.findViewById(id);
      if (patientNameLabel == null) {
        break missingId;
      }

      id = R.id.patient_work_number_label;
      TextView patientWorkNumberLabel = (TextView) rootView.findViewById(id);
      if (patientWorkNumberLabel == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass; the root cast throws ClassCastException if the
      // layout root is not an ExtendedScrollView.
      return new FragmentPatientDetailBinding((ExtendedScrollView) rootView,
          idPatientCellNumberTextView, idPatientClientNumberTextView, idPatientDobTextView,
          idPatientGenderTextView, idPatientHomeNumberTextView, idPatientLocationTextView,
          idPatientNameTextView, idPatientWorkNumberTextView, patientCellNumberLabel,
          patientClientNumberLabel, patientDobLabel, patientGenderLabel, patientHomeNumberLabel,
          patientLoacationLabel, patientNameLabel, patientWorkNumberLabel);
    }
    // Example: if patient_dob_label is absent, the ten lookups before it succeed, the eleventh
    // breaks with id = R.id.patient_dob_label, and getResourceName puts that entry's name into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
