/*
 * Binds the login screen's layout. inflate inflates fragment_login and passes the root to bind.
 * bind finds, one at a time, the continue button, the country code picker, and the phone, username
 * and password fields with their input layouts. A missing view makes bind throw a
 * NullPointerException with that view's resource name; otherwise all the views and the
 * ConstraintLayout root go into a new binding.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.DesignTextInputLayout;

/**
 * Every view field is final and set once, from one inflated layout.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final DesignTextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final DesignTextInputLayout phoneInputLayout;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final DesignTextInputLayout usernameInputLayout;

  /**
   * Only bind calls this, after every view has been found.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull CountryCodePicker countryCodePicker,
      @NonNull TextInputEditText passwordEditText,
      @NonNull DesignTextInputLayout passwordInputLayout, @NonNull TextInputEditText phoneEditText,
      @NonNull DesignTextInputLayout phoneInputLayout, @NonNull TextInputEditText usernameEditText,
      @NonNull DesignTextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.countryCodePicker = countryCodePicker;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.usernameEditText = usernameEditText;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that root stays the layout's own root, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id, and the first missing one in that order is the one
    // reported, with its id kept in id.
    missingId: {
      id = R.id.continue_button;
      // A view of another class under the same id makes this cast throw ClassCastException.
      MaterialButton continueButton = (MaterialButton) rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      CountryCodePicker countryCodePicker = (CountryCodePicker) rootView.findViewById(id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = (TextInputEditText) rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      DesignTextInputLayout passwordInputLayout = (DesignTextInputLayout) rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      TextInputEditText phoneEditText = (TextInputEditText) rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      DesignTextInputLayout phoneInputLayout = (DesignTextInputLayout) rootView.findViewById(id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      TextInputEditText usernameEditText = (TextInputEditText) rootView.findViewById(id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.username_input_layout;
      DesignTextInputLayout usernameInputLayout = (DesignTextInputLayout) rootView.findViewById(id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // The root cast fails if the layout's root is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, continueButton,
          countryCodePicker, passwordEditText, passwordInputLayout, phoneEditText, phoneInputLayout,
          usernameEditText, usernameInputLayout);
    }
    // Only reached through a break from the block above, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
