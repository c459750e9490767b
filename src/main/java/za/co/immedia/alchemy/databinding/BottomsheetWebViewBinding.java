/*
 * Holds typed references to the views of the bottomsheet_web_view layout. These are a WebView, two
 * nested ConstraintLayouts, close and refresh buttons, back and forward texts, a title, a divider
 * and a linear progress indicator. inflate builds the tree and passes its root to bind. bind
 * resolves the ten children one by one and returns a binding only when all are present; otherwise
 * it throws with the name of the first missing ID. Every public field is therefore non-null on any
 * instance.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;

public final class BottomsheetWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Declared as a plain View, so any view class placed under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Despite the name, the lookup casts this view to TextView, so the layout must use a TextView or
   * a subclass under this ID.
   */
  @NonNull
  public final TextView goBackImageView;

  @NonNull
  public final TextView goForwardImageView;

  @NonNull
  public final LinearProgressIndicator loadingProgressBar;

  /**
   * A ConstraintLayout separate from rootView and found by its own ID; the same holds for toolbar
   * below.
   */
  @NonNull
  public final ConstraintLayout navigationBar;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final WebView webView;

  private BottomsheetWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull View divider, @NonNull TextView goBackImageView,
      @NonNull TextView goForwardImageView, @NonNull LinearProgressIndicator loadingProgressBar,
      @NonNull ConstraintLayout navigationBar, @NonNull ImageButton refreshButton,
      @NonNull TextView titleTextView, @NonNull ConstraintLayout toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.goBackImageView = goBackImageView;
    this.goForwardImageView = goForwardImageView;
    this.loadingProgressBar = loadingProgressBar;
    this.navigationBar = navigationBar;
    this.refreshButton = refreshButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied until the caller places it
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the inflated root that bind expects; the optional
    // addView below attaches it, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.bottomsheet_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetWebViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for all ten checks; id is overwritten before each
    // lookup, so when refresh_button is the first one absent, id is R.id.refresh_button at the
    // break and the message names it.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.go_back_image_view;
      TextView goBackImageView = rootView.findViewById(id);
      if (goBackImageView == null) {
        break missingId;
      }

      id = R.id.go_forward_image_view;
      TextView goForwardImageView = rootView.findViewById(id);
      if (goForwardImageView == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      LinearProgressIndicator loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      ConstraintLayout navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageButton refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // findViewById casts the result to WebView at assignment; another view type under this ID
      // throws ClassCastException before the null check.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded; the root cast requires the layout to start with
      // a ConstraintLayout.
      return new BottomsheetWebViewBinding((ConstraintLayout) rootView, closeButton, divider,
          goBackImageView, goForwardImageView, loadingProgressBar, navigationBar, refreshButton,
          titleTextView, toolbar, webView);
    }
    // Converts the numeric ID held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
