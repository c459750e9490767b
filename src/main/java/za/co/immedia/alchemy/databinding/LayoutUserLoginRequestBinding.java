/*
 * Binds a login-prompt layout with a LinearLayout root, resolving its button and text view by id
 * in bind and storing them with the root. Inflating also goes through bind, so a layout missing
 * either view fails at inflation time rather than later.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class LayoutUserLoginRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginPromptButton;

  @NonNull
  public final TextView loginPromptTextView;

  private LayoutUserLoginRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button loginPromptButton, @NonNull TextView loginPromptTextView) {
    this.rootView = rootView;
    this.loginPromptButton = loginPromptButton;
    this.loginPromptTextView = loginPromptTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserLoginRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserLoginRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the call returns the layout root. When attachToParent is
    // true the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_user_login_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserLoginRequestBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below names whichever view was not found first.
    int id;
    missingId: {
      id = R.id.login_prompt_button;
      Button loginPromptButton = rootView.findViewById(id);
      if (loginPromptButton == null) {
        break missingId;
      }

      id = R.id.login_prompt_textView;
      TextView loginPromptTextView = rootView.findViewById(id);
      if (loginPromptTextView == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException.
      return new LayoutUserLoginRequestBinding((LinearLayout) rootView, loginPromptButton,
          loginPromptTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
