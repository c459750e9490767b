/*
 * Holds typed references to the twelve required views of the fragment_profile layout, with a
 * NestedScrollView as root. inflate produces the root and passes it to bind. bind finds each child
 * by id in a fixed order and stops at the first one missing, throwing an exception that names it.
 * Only after every lookup succeeds does it cast the root and call the private constructor, so a
 * returned binding never holds a null field.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.DesignEditText;
import za.co.immedia.alchemy.ui.components.DesignTextInputLayout;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  /**
   * The edit text and its input layout are found separately by their own ids; the binding does not
   * check that one sits inside the other.
   */
  @NonNull
  public final DesignEditText emailEditText;

  @NonNull
  public final DesignTextInputLayout emailInputLayout;

  @NonNull
  public final ImageView emailVerificationInfoImageView;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final DesignEditText phoneEditText;

  @NonNull
  public final DesignTextInputLayout phoneInputLayout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sendCodeTextView;

  @NonNull
  public final DesignEditText usernameEditText;

  @NonNull
  public final DesignTextInputLayout usernameTextInputLayout;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull CountryCodePicker countryCodePicker, @NonNull DesignEditText emailEditText,
      @NonNull DesignTextInputLayout emailInputLayout,
      @NonNull ImageView emailVerificationInfoImageView, @NonNull ConstraintLayout headerView,
      @NonNull DesignEditText phoneEditText, @NonNull DesignTextInputLayout phoneInputLayout,
      @NonNull ImageView profileImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView sendCodeTextView, @NonNull DesignEditText usernameEditText,
      @NonNull DesignTextInputLayout usernameTextInputLayout) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailVerificationInfoImageView = emailVerificationInfoImageView;
    this.headerView = headerView;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.profileImage = profileImage;
    this.recyclerView = recyclerView;
    this.sendCodeTextView = sendCodeTextView;
    this.usernameEditText = usernameEditText;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A true flag with a null parent fails here, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The error names only the first missing view in this order. For example, if both header_view
    // and profile_image are absent, the loop breaks at header_view with id set to it, and
    // profile_image is never looked up.
    missingId: {
      id = R.id.country_code_picker;
      // findViewById infers its type from the assignment, so a view of another class under this id
      // throws ClassCastException here rather than breaking out.
      CountryCodePicker countryCodePicker = rootView.findViewById(id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      DesignEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      DesignTextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email_verification_info_image_view;
      ImageView emailVerificationInfoImageView = rootView.findViewById(id);
      if (emailVerificationInfoImageView == null) {
        break missingId;
      }

      id = R.id.header_view;
      ConstraintLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      DesignEditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      DesignTextInputLayout phoneInputLayout = rootView.findViewById(id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than this module's R, so it must equal
      // the id the layout assigns to its RecyclerView, or the lookup returns null and bind throws.
      id = com.magic828.magic828.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_code_text_view;
      TextView sendCodeTextView = rootView.findViewById(id);
      if (sendCodeTextView == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      DesignEditText usernameEditText = rootView.findViewById(id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.username_text_input_layout;
      DesignTextInputLayout usernameTextInputLayout = rootView.findViewById(id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed and throws ClassCastException if
      // the root is not a NestedScrollView.
      return new FragmentProfileBinding((NestedScrollView) rootView, countryCodePicker, emailEditText,
          emailInputLayout, emailVerificationInfoImageView, headerView, phoneEditText,
          phoneInputLayout, profileImage, recyclerView, sendCodeTextView, usernameEditText,
          usernameTextInputLayout);
    }
    // Reached only through a break; id still holds the failing lookup's resource id, which is
    // converted to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
