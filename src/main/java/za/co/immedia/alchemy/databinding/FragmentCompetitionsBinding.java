/*
 * Binds the competitions screen's layout, rooted at a FrameLayout, to typed fields. The inflate
 * overloads inflate the layout resource and pass its root to bind. bind first wraps the included
 * empty-state layout in its own binding, then finds the list, the smooth progress bar and the
 * swipe-to-refresh container. The first id not found ends the lookups with a NullPointerException
 * naming it. When all four are present, the private constructor stores them, and each field stays
 * non-null afterwards.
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

public final class FragmentCompetitionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The included empty-state layout, held as its own binding rather than the bare view.
   */
  @NonNull
  public final IncludeEmptyViewBinding fragmentCompetitionsEmptyView;

  @NonNull
  public final RecyclerView fragmentCompetitionsRecyclerView;

  @NonNull
  public final SmoothProgressBar fragmentCompetitionsSmoothProgressBar;

  @NonNull
  public final SwipeRefreshLayout fragmentCompetitionsSwipeToRefresh;

  private FragmentCompetitionsBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeEmptyViewBinding fragmentCompetitionsEmptyView,
      @NonNull RecyclerView fragmentCompetitionsRecyclerView,
      @NonNull SmoothProgressBar fragmentCompetitionsSmoothProgressBar,
      @NonNull SwipeRefreshLayout fragmentCompetitionsSwipeToRefresh) {
    this.rootView = rootView;
    this.fragmentCompetitionsEmptyView = fragmentCompetitionsEmptyView;
    this.fragmentCompetitionsRecyclerView = fragmentCompetitionsRecyclerView;
    this.fragmentCompetitionsSmoothProgressBar = fragmentCompetitionsSmoothProgressBar;
    this.fragmentCompetitionsSwipeToRefresh = fragmentCompetitionsSwipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, the one bind expects;
    // attaching to the parent, when asked, is done separately before binding.
    View root = inflater.inflate(R.layout.fragment_competitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is reassigned before each search, so the break out of this labeled block always leaves it
    // holding the view that was missing; for example, without the progress bar, id is
    // R.id.fragment_competitions_smooth_progress_bar and the swipe container is never searched.
    missingId: {
      id = R.id.fragment_competitions_empty_view;
      View fragmentCompetitionsEmptyView = rootView.findViewById(R.id.fragment_competitions_empty_view);
      if (fragmentCompetitionsEmptyView == null) {
        break missingId;
      }
      // The empty-state include is wrapped as soon as it is found, ahead of the remaining lookups,
      // and is discarded if any of them fails.
      IncludeEmptyViewBinding binding_fragmentCompetitionsEmptyView = IncludeEmptyViewBinding.bind(fragmentCompetitionsEmptyView);

      id = R.id.fragment_competitions_recycler_view;
      RecyclerView fragmentCompetitionsRecyclerView = rootView.findViewById(R.id.fragment_competitions_recycler_view);
      if (fragmentCompetitionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_competitions_smooth_progress_bar;
      SmoothProgressBar fragmentCompetitionsSmoothProgressBar = rootView.findViewById(R.id.fragment_competitions_smooth_progress_bar);
      if (fragmentCompetitionsSmoothProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_competitions_swipe_to_refresh;
      SwipeRefreshLayout fragmentCompetitionsSwipeToRefresh = rootView.findViewById(R.id.fragment_competitions_swipe_to_refresh);
      if (fragmentCompetitionsSwipeToRefresh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed, so a root of another type
      // fails with a ClassCastException, not the missing-view exception.
      return new FragmentCompetitionsBinding((FrameLayout) rootView,
          binding_fragmentCompetitionsEmptyView, fragmentCompetitionsRecyclerView,
          fragmentCompetitionsSmoothProgressBar, fragmentCompetitionsSwipeToRefresh);
    }
    // Turns the integer id of the missing view into its resource name so the exception message
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
