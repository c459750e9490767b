/*
 * Wraps the views of the fragment_videos layout so callers get typed references instead of
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by id, wraps the three included sections in their own binding objects,
 * and stores everything in final fields. A missing view stops bind with a NullPointerException
 * that names its resource id. getRoot returns the FrameLayout that bind received.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentVideosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for an included section, built by IncludeFetchingContentBinding.bind on the container
   * found under incl_fetching_content, so that section's children are reached through this object
   * rather than through rootView.
   */
  @NonNull
  public final IncludeFetchingContentBinding inclFetchingContent;

  @NonNull
  public final IncludeNoContentFoundBinding inclNoContentFound;

  @NonNull
  public final RecyclerListView recyclerView;

  @NonNull
  public final IncludeEmptyViewMemberApplicationBinding signInEmptyView;

  @NonNull
  public final SmoothProgressBar smoothProgressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentVideosBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeFetchingContentBinding inclFetchingContent,
      @NonNull IncludeNoContentFoundBinding inclNoContentFound,
      @NonNull RecyclerListView recyclerView,
      @NonNull IncludeEmptyViewMemberApplicationBinding signInEmptyView,
      @NonNull SmoothProgressBar smoothProgressBar, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.inclFetchingContent = inclFetchingContent;
    this.inclNoContentFound = inclNoContentFound;
    this.recyclerView = recyclerView;
    this.signInEmptyView = signInEmptyView;
    this.smoothProgressBar = smoothProgressBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree gets no layout params from a container and
    // is left detached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so parent only supplies layout params
    // and the single addView below does the attaching; when attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.incl_fetching_content;
      View inclFetchingContent = rootView.findViewById(id);
      if (inclFetchingContent == null) {
        break missingId;
      }
      // The include's container goes to its own binding class at once, so its children are
      // resolved before the next id here is checked.
      IncludeFetchingContentBinding binding_inclFetchingContent = IncludeFetchingContentBinding.bind(inclFetchingContent);

      id = R.id.incl_no_content_found;
      View inclNoContentFound = rootView.findViewById(id);
      if (inclNoContentFound == null) {
        break missingId;
      }
      IncludeNoContentFoundBinding binding_inclNoContentFound = IncludeNoContentFoundBinding.bind(inclNoContentFound);

      // This id is read from a different R class than the others, so it must equal the id that
      // fragment_videos gives its list for the lookup to succeed.
      id = com.magic828.magic828.R.id.recycler_view;
      RecyclerListView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sign_in_empty_view;
      View signInEmptyView = rootView.findViewById(id);
      if (signInEmptyView == null) {
        break missingId;
      }
      IncludeEmptyViewMemberApplicationBinding binding_signInEmptyView = IncludeEmptyViewMemberApplicationBinding.bind(signInEmptyView);

      id = R.id.smooth_progress_bar;
      SmoothProgressBar smoothProgressBar = rootView.findViewById(id);
      if (smoothProgressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast holds only if fragment_videos has a FrameLayout at its root; any other root type
      // throws ClassCastException here.
      return new FragmentVideosBinding((FrameLayout) rootView, binding_inclFetchingContent,
          binding_inclNoContentFound, recyclerView, binding_signInEmptyView, smoothProgressBar,
          swipeRefresh);
    }
    // Reached only through a break, so id still holds the constant of the view that was null; for
    // example, a layout lacking swipe_refresh passes five checks and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
