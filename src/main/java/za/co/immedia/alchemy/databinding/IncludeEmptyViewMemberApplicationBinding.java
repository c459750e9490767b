/*
 * Wraps the member-application empty state: a FrameLayout root with an action button, error text,
 * pull-to-refresh text and a status icon. The inflate overloads build the tree from that layout
 * resource and pass the root to bind. bind resolves the four children in order and constructs the
 * holder only when all are present; otherwise it throws, naming the first missing id. Callers then
 * drive the state through the typed fields instead of searching the tree.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class IncludeEmptyViewMemberApplicationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Material Components button, so the layout must declare this view as a MaterialButton or a
   * subclass for the typed lookup to succeed.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView pullToRefreshTextView;

  @NonNull
  public final ImageView statusIconImageView;

  private IncludeEmptyViewMemberApplicationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView errorTextView,
      @NonNull TextView pullToRefreshTextView, @NonNull ImageView statusIconImageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.errorTextView = errorTextView;
    this.pullToRefreshTextView = pullToRefreshTextView;
    this.statusIconImageView = statusIconImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyViewMemberApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyViewMemberApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is deferred to the next branch; passing true
    // there with a null parent would dereference null.
    View root = inflater.inflate(R.layout.include_empty_view_member_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyViewMemberApplicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The four lookups run in this order, and the first null ends the block. With both the
      // button and the icon missing, only the button's id is reported.
      id = R.id.action_button;
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      TextView errorTextView = rootView.findViewById(id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text_view;
      TextView pullToRefreshTextView = rootView.findViewById(id);
      if (pullToRefreshTextView == null) {
        break missingId;
      }

      // The last required child; once it is found, no failure path remains apart from the root
      // cast.
      id = R.id.status_icon_image_view;
      ImageView statusIconImageView = rootView.findViewById(id);
      if (statusIconImageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to pass.
      return new IncludeEmptyViewMemberApplicationBinding((FrameLayout) rootView, actionButton,
          errorTextView, pullToRefreshTextView, statusIconImageView);
    }
    // Runs only after a break, turning the id kept from the failing lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
