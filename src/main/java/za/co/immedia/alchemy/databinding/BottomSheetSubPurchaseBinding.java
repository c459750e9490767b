/*
 * Holds typed references to the views of the bottom_sheet_sub_purchase layout. These include
 * header and description texts, a subscriptions label, a back image, two material buttons, a
 * linear container and a content-loading progress bar. Construction goes through inflate, which
 * builds the tree and calls bind, or through bind directly on an existing tree. bind resolves all
 * eight children in a fixed order, and the first one that is missing ends the process with a
 * NullPointerException naming it. Any instance therefore has every field set.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class BottomSheetSubPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableSubscriptions;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final MaterialButton contactUs;

  /**
   * Typed as LinearLayout, so the view under R.id.container must be one or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  /**
   * A ContentLoadingProgressBar rather than a plain ProgressBar, so callers can use its show and
   * hide methods.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final MaterialButton questions;

  private BottomSheetSubPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableSubscriptions, @NonNull ImageView buttonBack,
      @NonNull MaterialButton contactUs, @NonNull LinearLayout container,
      @NonNull TextView description, @NonNull TextView header,
      @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull MaterialButton questions) {
    this.rootView = rootView;
    this.availableSubscriptions = availableSubscriptions;
    this.buttonBack = buttonBack;
    this.contactUs = contactUs;
    this.container = container;
    this.description = description;
    this.header = header;
    this.loadingProgressBar = loadingProgressBar;
    this.questions = questions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSubPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root then has no container layout params
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSubPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so inflate returns the inflated root itself; the parent is used only
    // for layout params unless attachToParent asks for the explicit addView, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_sub_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSubPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the field order, and each failure breaks here with id naming the missing
    // view; if the first seven resolve and questions does not, id is R.id.questions and the
    // message ends with that resource name.
    missingId: {
      id = R.id.available_subscriptions;
      TextView availableSubscriptions = rootView.findViewById(id);
      if (availableSubscriptions == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.contact_us;
      // The found view is cast to MaterialButton at assignment; a view of another type under this
      // ID throws ClassCastException rather than reaching the missing-view message.
      MaterialButton contactUs = rootView.findViewById(id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ContentLoadingProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.questions;
      MaterialButton questions = rootView.findViewById(id);
      if (questions == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned non-null; the cast requires the layout's
      // root to be a ConstraintLayout.
      return new BottomSheetSubPurchaseBinding((ConstraintLayout) rootView, availableSubscriptions,
          buttonBack, contactUs, container, description, header, loadingProgressBar, questions);
    }
    // Reached only through a break, so id holds the first required ID that findViewById could not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
