/*
 * Collects eight child views of the search screen layout into one object: app bar, toolbar,
 * category spinner, content and playback containers, the podcast list, and two loaders from the
 * castorflex progress-bar libraries. inflate builds R.layout.activity_search and passes its root
 * to bind, which looks each view up by id in a fixed order. A missing view ends the lookup at once
 * with a NullPointerException carrying that view's resource name. A returned binding therefore
 * holds no nulls, and its root is a CoordinatorLayout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import za.co.immedia.alchemy.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout activitySearchAppBarLayout;

  @NonNull
  public final AppCompatSpinner activitySearchCategoriesSpinner;

  @NonNull
  public final FrameLayout activitySearchContentContainer;

  @NonNull
  public final SmoothProgressBar activitySearchPagingLoader;

  /**
   * A second CoordinatorLayout nested under the root. It is looked up by id like the other
   * children and is distinct from rootView.
   */
  @NonNull
  public final CoordinatorLayout activitySearchPlaybackContainer;

  @NonNull
  public final RecyclerView activitySearchPodcastsRecyclerView;

  @NonNull
  public final CircularProgressBar activitySearchRefreshLoader;

  @NonNull
  public final Toolbar activitySearchToolbar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout activitySearchAppBarLayout,
      @NonNull AppCompatSpinner activitySearchCategoriesSpinner,
      @NonNull FrameLayout activitySearchContentContainer,
      @NonNull SmoothProgressBar activitySearchPagingLoader,
      @NonNull CoordinatorLayout activitySearchPlaybackContainer,
      @NonNull RecyclerView activitySearchPodcastsRecyclerView,
      @NonNull CircularProgressBar activitySearchRefreshLoader,
      @NonNull Toolbar activitySearchToolbar) {
    this.rootView = rootView;
    this.activitySearchAppBarLayout = activitySearchAppBarLayout;
    this.activitySearchCategoriesSpinner = activitySearchCategoriesSpinner;
    this.activitySearchContentContainer = activitySearchContentContainer;
    this.activitySearchPagingLoader = activitySearchPagingLoader;
    this.activitySearchPlaybackContainer = activitySearchPlaybackContainer;
    this.activitySearchPodcastsRecyclerView = activitySearchPodcastsRecyclerView;
    this.activitySearchRefreshLoader = activitySearchRefreshLoader;
    this.activitySearchToolbar = activitySearchToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only supplies layout parameters, and
    // attaching happens below through addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id names exactly the
    // missing view. For example, if the spinner is absent, the lookup stops at the second step and
    // the six later views are never searched.
    missingId: {
      id = R.id.activity_search_app_bar_layout;
      AppBarLayout activitySearchAppBarLayout = rootView.findViewById(id);
      if (activitySearchAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activity_search_categories_spinner;
      AppCompatSpinner activitySearchCategoriesSpinner = rootView.findViewById(id);
      if (activitySearchCategoriesSpinner == null) {
        break missingId;
      }

      id = R.id.activity_search_content_container;
      FrameLayout activitySearchContentContainer = rootView.findViewById(id);
      if (activitySearchContentContainer == null) {
        break missingId;
      }

      id = R.id.activity_search_paging_loader;
      SmoothProgressBar activitySearchPagingLoader = rootView.findViewById(id);
      if (activitySearchPagingLoader == null) {
        break missingId;
      }

      id = R.id.activity_search_playback_container;
      CoordinatorLayout activitySearchPlaybackContainer = rootView.findViewById(id);
      if (activitySearchPlaybackContainer == null) {
        break missingId;
      }

      id = R.id.activity_search_podcasts_recycler_view;
      RecyclerView activitySearchPodcastsRecyclerView = rootView.findViewById(id);
      if (activitySearchPodcastsRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_search_refresh_loader;
      CircularProgressBar activitySearchRefreshLoader = rootView.findViewById(id);
      if (activitySearchRefreshLoader == null) {
        break missingId;
      }

      id = R.id.activity_search_toolbar;
      Toolbar activitySearchToolbar = rootView.findViewById(id);
      if (activitySearchToolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout's root to be a
      // CoordinatorLayout.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, activitySearchAppBarLayout,
          activitySearchCategoriesSpinner, activitySearchContentContainer,
          activitySearchPagingLoader, activitySearchPlaybackContainer,
          activitySearchPodcastsRecyclerView, activitySearchRefreshLoader, activitySearchToolbar);
    }
    // Converts the failing id into its full resource name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
