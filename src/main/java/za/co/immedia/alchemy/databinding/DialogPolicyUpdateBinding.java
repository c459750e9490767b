/*
 * Wraps a policy-update dialog layout whose root is a CardView and gives typed references to its
 * accept and deny buttons and to six text views. The inflate overloads produce a detached or
 * attached root and pass it to bind. Bind checks the eight children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only when all eight are present does
 * it return a holder whose fields are final and non-null, with getRoot returning the card.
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

public final class DialogPolicyUpdateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton tcDialogButtonAccept;

  @NonNull
  public final MaterialButton tcDialogButtonDeny;

  @NonNull
  public final TextView tcDialogCommunityGuidelines;

  @NonNull
  public final TextView tcDialogEula;

  @NonNull
  public final TextView tcDialogMessage;

  @NonNull
  public final TextView tcDialogPrivacyPolicy;

  @NonNull
  public final TextView tcDialogTandc;

  @NonNull
  public final TextView tcDialogTitle;

  private DialogPolicyUpdateBinding(@NonNull CardView rootView,
      @NonNull MaterialButton tcDialogButtonAccept, @NonNull MaterialButton tcDialogButtonDeny,
      @NonNull TextView tcDialogCommunityGuidelines, @NonNull TextView tcDialogEula,
      @NonNull TextView tcDialogMessage, @NonNull TextView tcDialogPrivacyPolicy,
      @NonNull TextView tcDialogTandc, @NonNull TextView tcDialogTitle) {
    this.rootView = rootView;
    this.tcDialogButtonAccept = tcDialogButtonAccept;
    this.tcDialogButtonDeny = tcDialogButtonDeny;
    this.tcDialogCommunityGuidelines = tcDialogCommunityGuidelines;
    this.tcDialogEula = tcDialogEula;
    this.tcDialogMessage = tcDialogMessage;
    this.tcDialogPrivacyPolicy = tcDialogPrivacyPolicy;
    this.tcDialogTandc = tcDialogTandc;
    this.tcDialogTitle = tcDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so inflate returns the card rather than the
    // parent; bind would otherwise receive and cast the parent.
    View root = inflater.inflate(R.layout.dialog_policy_update, parent, false);
    if (attachToParent) {
      // Callers passing true must supply a non-null parent, since it is used here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicyUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written, and a break leaves id at the failing one. With accept,
    // deny and community guidelines present but tc_dialog_eula absent, the exception names
    // tc_dialog_eula, and the message, privacy, terms and title views are never searched for.
    missingId: {
      id = com.magic828.magic828.R.id.tc_dialog_button_accept;
      MaterialButton tcDialogButtonAccept = rootView.findViewById(id);
      if (tcDialogButtonAccept == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.tc_dialog_button_deny;
      MaterialButton tcDialogButtonDeny = rootView.findViewById(id);
      if (tcDialogButtonDeny == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.tc_dialog_community_guidelines;
      TextView tcDialogCommunityGuidelines = rootView.findViewById(id);
      if (tcDialogCommunityGuidelines == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.tc_dialog_eula;
      TextView tcDialogEula = rootView.findViewById(id);
      if (tcDialogEula == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.tc_dialog_message;
      TextView tcDialogMessage = rootView.findViewById(id);
      if (tcDialogMessage == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.tc_dialog_privacy_policy;
      TextView tcDialogPrivacyPolicy = rootView.findViewById(id);
      if (tcDialogPrivacyPolicy == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.tc_dialog_tandc;
      TextView tcDialogTandc = rootView.findViewById(id);
      if (tcDialogTandc == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.tc_dialog_title;
      TextView tcDialogTitle = rootView.findViewById(id);
      if (tcDialogTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the passed root to be a
      // CardView, or a ClassCastException is thrown instead of the missing-view error.
      return new DialogPolicyUpdateBinding((CardView) rootView, tcDialogButtonAccept,
          tcDialogButtonDeny, tcDialogCommunityGuidelines, tcDialogEula, tcDialogMessage,
          tcDialogPrivacyPolicy, tcDialogTandc, tcDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
