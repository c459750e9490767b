/*
 * Holds typed references to the views of the fragment_news layout, so callers reach them without
 * repeated lookups. inflate builds the view tree and hands its root to bind, which finds each
 * required view by ID, wraps the included empty-view layout in its own binding, and only then
 * calls the private constructor. A binding object therefore exists only when every required view
 * was found; otherwise bind throws before any object is made.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import za.co.immedia.alchemy.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the nested binding for the included layout rather than a raw View.
   */
  @NonNull
  public final IncludeEmptyViewBinding fragmentNewsEmptyView;

  @NonNull
  public final RecyclerView fragmentNewsRecyclerView;

  @NonNull
  public final SmoothProgressBar fragmentNewsSmoothProgressBar;

  @NonNull
  public final SwipeRefreshLayout fragmentNewsSwipeToRefresh;

  private FragmentNewsBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeEmptyViewBinding fragmentNewsEmptyView,
      @NonNull RecyclerView fragmentNewsRecyclerView,
      @NonNull SmoothProgressBar fragmentNewsSmoothProgressBar,
      @NonNull SwipeRefreshLayout fragmentNewsSwipeToRefresh) {
    this.rootView = rootView;
    this.fragmentNewsEmptyView = fragmentNewsEmptyView;
    this.fragmentNewsRecyclerView = fragmentNewsRecyclerView;
    this.fragmentNewsSmoothProgressBar = fragmentNewsSmoothProgressBar;
    this.fragmentNewsSwipeToRefresh = fragmentNewsSwipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, which bind
    // needs; passing true would return parent instead. parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the ID of the first view
    // that could not be found.
    int id;
    missingId: {
      id = R.id.fragment_news_empty_view;
      View fragmentNewsEmptyView = rootView.findViewById(id);
      if (fragmentNewsEmptyView == null) {
        break missingId;
      }
      IncludeEmptyViewBinding binding_fragmentNewsEmptyView = IncludeEmptyViewBinding.bind(fragmentNewsEmptyView);

      id = R.id.fragment_news_recycler_view;
      RecyclerView fragmentNewsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (fragmentNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_news_smooth_progress_bar;
      SmoothProgressBar fragmentNewsSmoothProgressBar = (SmoothProgressBar) rootView.findViewById(id);
      if (fragmentNewsSmoothProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_news_swipe_to_refresh;
      SwipeRefreshLayout fragmentNewsSwipeToRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (fragmentNewsSwipeToRefresh == null) {
        break missingId;
      }

      // Reached only when all checks pass; the cast throws ClassCastException if the layout root
      // is not a FrameLayout.
      return new FragmentNewsBinding((FrameLayout) rootView, binding_fragmentNewsEmptyView,
          fragmentNewsRecyclerView, fragmentNewsSmoothProgressBar, fragmentNewsSwipeToRefresh);
    }
    // getResourceName turns the numeric ID into its resource name for the message; for example, if
    // the recycler view is missing, the empty-view lookup passes, id holds
    // R.id.fragment_news_recycler_view, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
