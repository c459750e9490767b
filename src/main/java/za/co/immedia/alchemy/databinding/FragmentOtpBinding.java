/*
 * Binds the five views of the fragment_otp layout: a confirm button, a text input inside a
 * DesignTextInputLayout, a resend text view and a title. inflate produces the tree and passes its
 * root to bind, which finds each view by ID and builds the binding only if none is missing,
 * otherwise throwing with the missing ID's resource name. The root is exposed as a
 * ConstraintLayout through getRoot.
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
import com.google.android.material.textfield.TextInputEditText;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.DesignTextInputLayout;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextInputEditText otpEditText;

  /**
   * A type from the app's components package; the view with this ID must be an instance of it, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final DesignTextInputLayout otpInputLayout;

  @NonNull
  public final TextView resendOtpTextView;

  @NonNull
  public final TextView title;

  private FragmentOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull TextInputEditText otpEditText,
      @NonNull DesignTextInputLayout otpInputLayout, @NonNull TextView resendOtpTextView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.otpEditText = otpEditText;
    this.otpInputLayout = otpInputLayout;
    this.resendOtpTextView = resendOtpTextView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root; attaching, if asked for, follows by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still holding the missing ID, so the first absent
    // view in lookup order is the one reported.
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = (MaterialButton) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.otp_edit_text;
      TextInputEditText otpEditText = (TextInputEditText) rootView.findViewById(id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.otp_input_layout;
      DesignTextInputLayout otpInputLayout = (DesignTextInputLayout) rootView.findViewById(id);
      if (otpInputLayout == null) {
        break missingId;
      }

      id = R.id.resend_otp_text_view;
      TextView resendOtpTextView = (TextView) rootView.findViewById(id);
      if (resendOtpTextView == null) {
        break missingId;
      }

      // findViewById returns the first match in a depth-first search from rootView, so the view
      // bound here is the first one in the tree that carries R.id.title.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentOtpBinding((ConstraintLayout) rootView, confirmButton, otpEditText,
          otpInputLayout, resendOtpTextView, title);
    }
    // Example: with confirm_button absent, the first lookup breaks with id = R.id.confirm_button,
    // and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
