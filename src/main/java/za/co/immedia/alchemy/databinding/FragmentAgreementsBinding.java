/*
 * Wraps an agreements screen rooted in a ConstraintLayout and exposes two nested
 * ConstraintLayouts, two switches, five text views and a continue button. Inflate builds the
 * hierarchy detached, attaches it if asked, and passes it to bind. Bind resolves the ten children
 * in a fixed order and throws a NullPointerException naming the first missing id. If all ten are
 * present, it returns a holder whose fields never change and whose getRoot is the outer layout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import za.co.immedia.alchemy.R;

public final class FragmentAgreementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout agePermissionLayout;

  @NonNull
  public final SwitchMaterial agePermissionSwitch;

  @NonNull
  public final TextView agePermissionTextView;

  @NonNull
  public final TextView communityStandardsTextView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ConstraintLayout eulaLayout;

  @NonNull
  public final SwitchMaterial eulaSwitch;

  @NonNull
  public final TextView eulaTextView;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final TextView termsTextView;

  private FragmentAgreementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agePermissionLayout, @NonNull SwitchMaterial agePermissionSwitch,
      @NonNull TextView agePermissionTextView, @NonNull TextView communityStandardsTextView,
      @NonNull MaterialButton continueButton, @NonNull ConstraintLayout eulaLayout,
      @NonNull SwitchMaterial eulaSwitch, @NonNull TextView eulaTextView,
      @NonNull TextView privacyTextView, @NonNull TextView termsTextView) {
    this.rootView = rootView;
    this.agePermissionLayout = agePermissionLayout;
    this.agePermissionSwitch = agePermissionSwitch;
    this.agePermissionTextView = agePermissionTextView;
    this.communityStandardsTextView = communityStandardsTextView;
    this.continueButton = continueButton;
    this.eulaLayout = eulaLayout;
    this.eulaSwitch = eulaSwitch;
    this.eulaTextView = eulaTextView;
    this.privacyTextView = privacyTextView;
    this.termsTextView = termsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept unattached here, so inflate returns it rather than the parent; bind depends
    // on receiving this root.
    View root = inflater.inflate(R.layout.fragment_agreements, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so the thrown message
    // names the first missing view in this order. For example, if the age permission views and
    // community standards text are found but continue_button is missing, the message names
    // continue_button and the eula, privacy and terms views are not searched for.
    missingId: {
      id = R.id.age_permission_layout;
      // The nested layouts are looked up by id like any other child, so each must carry its id and
      // sit under the root.
      ConstraintLayout agePermissionLayout = rootView.findViewById(id);
      if (agePermissionLayout == null) {
        break missingId;
      }

      id = R.id.age_permission_switch;
      // Assigning to a SwitchMaterial casts the found view; a view of another type under this id
      // throws ClassCastException instead of breaking out.
      SwitchMaterial agePermissionSwitch = rootView.findViewById(id);
      if (agePermissionSwitch == null) {
        break missingId;
      }

      id = R.id.age_permission_text_view;
      TextView agePermissionTextView = rootView.findViewById(id);
      if (agePermissionTextView == null) {
        break missingId;
      }

      id = R.id.community_standards_text_view;
      TextView communityStandardsTextView = rootView.findViewById(id);
      if (communityStandardsTextView == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.eula_layout;
      ConstraintLayout eulaLayout = rootView.findViewById(id);
      if (eulaLayout == null) {
        break missingId;
      }

      id = R.id.eula_switch;
      SwitchMaterial eulaSwitch = rootView.findViewById(id);
      if (eulaSwitch == null) {
        break missingId;
      }

      id = R.id.eula_text_view;
      TextView eulaTextView = rootView.findViewById(id);
      if (eulaTextView == null) {
        break missingId;
      }

      id = R.id.privacy_text_view;
      TextView privacyTextView = rootView.findViewById(id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.terms_text_view;
      TextView termsTextView = rootView.findViewById(id);
      if (termsTextView == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the root must itself be a ConstraintLayout,
      // or this cast throws.
      return new FragmentAgreementsBinding((ConstraintLayout) rootView, agePermissionLayout,
          agePermissionSwitch, agePermissionTextView, communityStandardsTextView, continueButton,
          eulaLayout, eulaSwitch, eulaTextView, privacyTextView, termsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
