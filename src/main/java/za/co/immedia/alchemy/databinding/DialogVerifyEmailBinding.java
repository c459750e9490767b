/*
 * Wraps an email-verification dialog layout rooted in a CardView and exposes three buttons and a
 * message text view. Both inflate paths finish in bind. Bind finds each child by id and fails with
 * a NullPointerException naming the first absent one. Otherwise it returns a holder whose getRoot
 * returns the card.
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

public final class DialogVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton iVeVerifiedMyEmail;

  @NonNull
  public final MaterialButton notNow;

  @NonNull
  public final MaterialButton resendVerificationEmail;

  @NonNull
  public final TextView tcDialogMessage;

  private DialogVerifyEmailBinding(@NonNull CardView rootView,
      @NonNull MaterialButton iVeVerifiedMyEmail, @NonNull MaterialButton notNow,
      @NonNull MaterialButton resendVerificationEmail, @NonNull TextView tcDialogMessage) {
    this.rootView = rootView;
    this.iVeVerifiedMyEmail = iVeVerifiedMyEmail;
    this.notNow = notNow;
    this.resendVerificationEmail = resendVerificationEmail;
    this.tcDialogMessage = tcDialogMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is its own root; when
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the view that was not found, e.g. not_now missing after
    // i_ve_verified_my_email succeeded; the lookups after it are skipped.
    missingId: {
      id = com.magic828.magic828.R.id.i_ve_verified_my_email;
      MaterialButton iVeVerifiedMyEmail = rootView.findViewById(id);
      if (iVeVerifiedMyEmail == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.not_now;
      MaterialButton notNow = rootView.findViewById(id);
      if (notNow == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.resend_verification_email;
      MaterialButton resendVerificationEmail = rootView.findViewById(id);
      if (resendVerificationEmail == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.tc_dialog_message;
      TextView tcDialogMessage = rootView.findViewById(id);
      if (tcDialogMessage == null) {
        break missingId;
      }

      // The root must itself be a CardView for this cast to succeed.
      return new DialogVerifyEmailBinding((CardView) rootView, iVeVerifiedMyEmail, notNow,
          resendVerificationEmail, tcDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
