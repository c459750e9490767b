/*
 * Binds tap_refresh_view: a ConstraintLayout root with two TextViews, a ContentLoadingProgressBar
 * and a LinearLayout, each found by ID. Both inflate overloads end in bind, which checks
 * last_refresh_text, loading_progress_bar, refresh_text and text_layout in that order and builds
 * the binding only when all four are present. The first missing view stops the lookup and is
 * reported by resource name in a NullPointerException.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class TapRefreshViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lastRefreshText;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final LinearLayout textLayout;

  private TapRefreshViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lastRefreshText, @NonNull ContentLoadingProgressBar loadingProgressBar,
      @NonNull TextView refreshText, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.lastRefreshText = lastRefreshText;
    this.loadingProgressBar = loadingProgressBar;
    this.refreshText = refreshText;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TapRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so layout params can be derived. Attaching is a
   * separate addView call and needs a non-null parent.
   */
  @NonNull
  public static TapRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tap_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TapRefreshViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.last_refresh_text;
      TextView lastRefreshText = rootView.findViewById(R.id.last_refresh_text);
      if (lastRefreshText == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      // The result of findViewById is cast on assignment, so a view with this ID that is not a
      // ContentLoadingProgressBar throws ClassCastException here instead of taking the
      // missing-view path.
      ContentLoadingProgressBar loadingProgressBar = rootView.findViewById(R.id.loading_progress_bar);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.refresh_text;
      TextView refreshText = rootView.findViewById(R.id.refresh_text);
      if (refreshText == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = rootView.findViewById(R.id.text_layout);
      if (textLayout == null) {
        break missingId;
      }

      // The root cast is deferred until every child lookup succeeds.
      return new TapRefreshViewBinding((ConstraintLayout) rootView, lastRefreshText,
          loadingProgressBar, refreshText, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
