/*
 * Holds typed references to a support request form under a RelativeLayout root: a toolbar, name,
 * email, phone and description inputs with their labels, a category spinner, request and cancel
 * buttons, and a progress indicator. Both inflate overloads load R.layout.activity_support and
 * pass the tree to bind. bind resolves fourteen views in a fixed order and either builds the
 * binding or throws with the resource name of the first id it cannot find. The id constants come
 * from the imported R class and from two fully qualified R classes, so every lookup relies on
 * those constants matching the ids in the inflated layout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

/**
 * All fourteen public views and the private root are final and non-null once bind has returned an
 * instance, so callers can use them without null checks.
 */
public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar activitySupportToolbar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Button requestSupportButton;

  @NonNull
  public final Spinner supportCategoryDropdown;

  @NonNull
  public final TextView supportCategoryLabel;

  @NonNull
  public final AppCompatEditText supportDescriptionInput;

  @NonNull
  public final TextView supportDescriptionLabel;

  @NonNull
  public final AppCompatEditText supportEmailInput;

  @NonNull
  public final TextView supportEmailLabel;

  @NonNull
  public final AppCompatEditText supportNameInput;

  @NonNull
  public final TextView supportNameLabel;

  @NonNull
  public final AppCompatEditText supportPhoneInput;

  @NonNull
  public final TextView supportPhoneLabel;

  /**
   * Private, so the only way to get an instance is through bind, after all fourteen lookups have
   * succeeded.
   */
  private ActivitySupportBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar activitySupportToolbar, @NonNull Button cancelButton,
      @NonNull ProgressBar loadingIndicator, @NonNull Button requestSupportButton,
      @NonNull Spinner supportCategoryDropdown, @NonNull TextView supportCategoryLabel,
      @NonNull AppCompatEditText supportDescriptionInput,
      @NonNull TextView supportDescriptionLabel, @NonNull AppCompatEditText supportEmailInput,
      @NonNull TextView supportEmailLabel, @NonNull AppCompatEditText supportNameInput,
      @NonNull TextView supportNameLabel, @NonNull AppCompatEditText supportPhoneInput,
      @NonNull TextView supportPhoneLabel) {
    this.rootView = rootView;
    this.activitySupportToolbar = activitySupportToolbar;
    this.cancelButton = cancelButton;
    this.loadingIndicator = loadingIndicator;
    this.requestSupportButton = requestSupportButton;
    this.supportCategoryDropdown = supportCategoryDropdown;
    this.supportCategoryLabel = supportCategoryLabel;
    this.supportDescriptionInput = supportDescriptionInput;
    this.supportDescriptionLabel = supportDescriptionLabel;
    this.supportEmailInput = supportEmailInput;
    this.supportEmailLabel = supportEmailLabel;
    this.supportNameInput = supportNameInput;
    this.supportNameLabel = supportNameLabel;
    this.supportPhoneInput = supportPhoneInput;
    this.supportPhoneLabel = supportPhoneLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no layout params from the XML; a caller that
    // adds it to a container has to supply them then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only drives how layout params are generated; attaching always happens through the
    // addView call below. A null parent with attachToParent true reaches addView on null.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when the lookup returns null, id already holds
    // the value that the code after the block reports.
    missingId: {
      // This id comes from a fully qualified R class rather than the imported one. If its value
      // differs from the id in R.layout.activity_support, the toolbar is not found and bind throws
      // at this first step.
      id = com.magic828.magic828.R.id.activity_support_toolbar;
      Toolbar activitySupportToolbar = rootView.findViewById(id);
      if (activitySupportToolbar == null) {
        break missingId;
      }

      // The cancel button's id is taken from yet another R class. The lookup succeeds only if the
      // layout's button carries that same integer id.
      id = com.rajat.pdfviewer.R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.request_support_button;
      Button requestSupportButton = rootView.findViewById(id);
      if (requestSupportButton == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.support_category_dropdown;
      Spinner supportCategoryDropdown = rootView.findViewById(id);
      if (supportCategoryDropdown == null) {
        break missingId;
      }

      // This label, and the phone label at the end, use the imported R; the other twelve lookups
      // use the other two classes. A null result at any of them skips the remaining steps.
      id = R.id.support_category_label;
      TextView supportCategoryLabel = rootView.findViewById(id);
      if (supportCategoryLabel == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.support_description_input;
      AppCompatEditText supportDescriptionInput = rootView.findViewById(id);
      if (supportDescriptionInput == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.support_description_label;
      TextView supportDescriptionLabel = rootView.findViewById(id);
      if (supportDescriptionLabel == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.support_email_input;
      AppCompatEditText supportEmailInput = rootView.findViewById(id);
      if (supportEmailInput == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.support_email_label;
      TextView supportEmailLabel = rootView.findViewById(id);
      if (supportEmailLabel == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.support_name_input;
      AppCompatEditText supportNameInput = rootView.findViewById(id);
      if (supportNameInput == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.support_name_label;
      TextView supportNameLabel = rootView.findViewById(id);
      if (supportNameLabel == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.support_phone_input;
      AppCompatEditText supportPhoneInput = rootView.findViewById(id);
      if (supportPhoneInput == null) {
        break missingId;
      }

      id = R.id.support_phone_label;
      TextView supportPhoneLabel = rootView.findViewById(id);
      if (supportPhoneLabel == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; binding another view type fails here,
      // after all fourteen lookups, with a ClassCastException.
      return new ActivitySupportBinding((RelativeLayout) rootView, activitySupportToolbar,
          cancelButton, loadingIndicator, requestSupportButton, supportCategoryDropdown,
          supportCategoryLabel, supportDescriptionInput, supportDescriptionLabel, supportEmailInput,
          supportEmailLabel, supportNameInput, supportNameLabel, supportPhoneInput,
          supportPhoneLabel);
    }
    // getResourceName resolves id in whichever package declared it. For example, a missing cancel
    // button is reported under that button's own package prefix, not the app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
