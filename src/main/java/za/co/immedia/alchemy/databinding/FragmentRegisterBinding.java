/*
 * Holds typed references to the sixteen required views of the fragment_register layout, including
 * two switch rows, several text views, the email and username fields, and a continue button.
 * inflate yields the root and passes it to bind. bind looks up every child by id in a fixed order,
 * throws at the first missing one, and otherwise casts the root to NestedScrollView and builds the
 * instance. The binding only stores references; it reads no switch state and attaches no
 * listeners.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.DesignTextInputLayout;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the root that bind casts to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout agePermissionLayout;

  /**
   * A plain reference to the switch; the checked state stays on the view and is never copied into
   * the binding.
   */
  @NonNull
  public final SwitchMaterial agePermissionSwitch;

  @NonNull
  public final TextView agePermissionTextView;

  @NonNull
  public final TextView communityStandardsTextView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Typed TextInputEditText, so the view under email_edit_text in this layout must be that class
   * or a subclass.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final DesignTextInputLayout emailInputLayout;

  @NonNull
  public final ConstraintLayout eulaLayout;

  @NonNull
  public final SwitchMaterial eulaSwitch;

  @NonNull
  public final TextView eulaTextView;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final TextView updateProfileLaterTextView;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final DesignTextInputLayout usernameInputLayout;

  private FragmentRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout agePermissionLayout, @NonNull SwitchMaterial agePermissionSwitch,
      @NonNull TextView agePermissionTextView, @NonNull TextView communityStandardsTextView,
      @NonNull MaterialButton continueButton, @NonNull TextInputEditText emailEditText,
      @NonNull DesignTextInputLayout emailInputLayout, @NonNull ConstraintLayout eulaLayout,
      @NonNull SwitchMaterial eulaSwitch, @NonNull TextView eulaTextView,
      @NonNull TextView privacyTextView, @NonNull RecyclerView recyclerView,
      @NonNull TextView termsTextView, @NonNull TextView updateProfileLaterTextView,
      @NonNull TextInputEditText usernameEditText,
      @NonNull DesignTextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.agePermissionLayout = agePermissionLayout;
    this.agePermissionSwitch = agePermissionSwitch;
    this.agePermissionTextView = agePermissionTextView;
    this.communityStandardsTextView = communityStandardsTextView;
    this.continueButton = continueButton;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.eulaLayout = eulaLayout;
    this.eulaSwitch = eulaSwitch;
    this.eulaTextView = eulaTextView;
    this.privacyTextView = privacyTextView;
    this.recyclerView = recyclerView;
    this.termsTextView = termsTextView;
    this.updateProfileLaterTextView = updateProfileLaterTextView;
    this.usernameEditText = usernameEditText;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; a non-null parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // When this flag is true, the parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // There are sixteen lookups, and each writes id before searching, so the first null names its
    // own view. For example, if continue_button is missing, the four views before it are found, id
    // is R.id.continue_button at the break, and the views after it are never searched.
    missingId: {
      id = R.id.age_permission_layout;
      ConstraintLayout agePermissionLayout = rootView.findViewById(id);
      if (agePermissionLayout == null) {
        break missingId;
      }

      id = R.id.age_permission_switch;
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

      id = R.id.email_edit_text;
      // The assignment infers the TextInputEditText type, so a view of another class at this id
      // throws ClassCastException instead of taking the missing-view path.
      TextInputEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      DesignTextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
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

      // This id is read from another package's R class, so it has to match the RecyclerView id in
      // this layout, or the lookup yields null and bind throws.
      id = com.magic828.magic828.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.terms_text_view;
      TextView termsTextView = rootView.findViewById(id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.update_profile_later_text_view;
      TextView updateProfileLaterTextView = rootView.findViewById(id);
      if (updateProfileLaterTextView == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      TextInputEditText usernameEditText = rootView.findViewById(id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.username_input_layout;
      DesignTextInputLayout usernameInputLayout = rootView.findViewById(id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // The cast is deferred until all lookups pass and fails with ClassCastException if the root
      // is not a NestedScrollView.
      return new FragmentRegisterBinding((NestedScrollView) rootView, agePermissionLayout,
          agePermissionSwitch, agePermissionTextView, communityStandardsTextView, continueButton,
          emailEditText, emailInputLayout, eulaLayout, eulaSwitch, eulaTextView, privacyTextView,
          recyclerView, termsTextView, updateProfileLaterTextView, usernameEditText,
          usernameInputLayout);
    }
    // Only a break reaches here; the message carries the full resource name of the id that was
    // last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
