/*
 * Wraps a dialog layout whose root is a CardView and gives typed references to its four buttons
 * and its message text. Both inflate overloads end in bind. Bind looks each child up once by id
 * and stops at the first one it cannot find, throwing a NullPointerException that names it. If all
 * are found, it builds an immutable holder whose getRoot returns the card.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class DialogNewDeviceVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton iAmNewUser;

  @NonNull
  public final MaterialButton iVeVerifiedMyDevice;

  @NonNull
  public final MaterialButton resendDeviceVerificationEmail;

  @NonNull
  public final MaterialButton signOut;

  @NonNull
  public final TextView tcDialogMessage;

  private DialogNewDeviceVerifyEmailBinding(@NonNull CardView rootView,
      @NonNull MaterialButton iAmNewUser, @NonNull MaterialButton iVeVerifiedMyDevice,
      @NonNull MaterialButton resendDeviceVerificationEmail, @NonNull MaterialButton signOut,
      @NonNull TextView tcDialogMessage) {
    this.rootView = rootView;
    this.iAmNewUser = iAmNewUser;
    this.iVeVerifiedMyDevice = iVeVerifiedMyDevice;
    this.resendDeviceVerificationEmail = resendDeviceVerificationEmail;
    this.signOut = signOut;
    this.tcDialogMessage = tcDialogMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewDeviceVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewDeviceVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, and bind relies on that root for its cast; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_new_device_verify_email, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewDeviceVerifyEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every successful lookup falls through to the return inside the block, so the code after the
    // block runs only after a break, with id holding the first missing view's id. For example, if
    // i_am_new_user is found but i_ve_verified_my_device is not, the message names the latter and
    // the later ids are never checked.
    missingId: {
      id = com.magic828.magic828.R.id.i_am_new_user;
      MaterialButton iAmNewUser = rootView.findViewById(id);
      if (iAmNewUser == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.i_ve_verified_my_device;
      MaterialButton iVeVerifiedMyDevice = rootView.findViewById(id);
      if (iVeVerifiedMyDevice == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.resend_device_verification_email;
      MaterialButton resendDeviceVerificationEmail = rootView.findViewById(id);
      if (resendDeviceVerificationEmail == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.sign_out;
      MaterialButton signOut = rootView.findViewById(id);
      if (signOut == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.tc_dialog_message;
      TextView tcDialogMessage = rootView.findViewById(id);
      if (tcDialogMessage == null) {
        break missingId;
      }

      // The root itself must be a CardView; any other root type makes this cast throw
      // ClassCastException even when every child was found.
      return new DialogNewDeviceVerifyEmailBinding((CardView) rootView, iAmNewUser,
          iVeVerifiedMyDevice, resendDeviceVerificationEmail, signOut, tcDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
