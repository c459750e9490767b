/*
 * Binds the chat groups screen's layout, rooted at a RelativeLayout, to typed fields. Both inflate
 * overloads inflate the layout and call bind. bind looks up the ad container, an included
 * empty-state layout, a no-results label, the list and the swipe-refresh container in that order.
 * The first id it cannot find stops the lookups and raises a NullPointerException naming it;
 * otherwise the private constructor stores all five.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentChatGroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Holds the included empty-state layout as its own binding rather than as the bare view.
   */
  @NonNull
  public final IncludeEmptyViewMemberApplicationBinding emptyView;

  @NonNull
  public final TextView noResultsView;

  @NonNull
  public final RecyclerListView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentChatGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer,
      @NonNull IncludeEmptyViewMemberApplicationBinding emptyView,
      @NonNull TextView noResultsView, @NonNull RecyclerListView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.emptyView = emptyView;
    this.noResultsView = noResultsView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches the returned root and supplies any layout
    // parameters it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not the parent; the optional
    // attach is then done by hand before bind runs.
    View root = inflater.inflate(R.layout.fragment_chat_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatGroupsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is updated before each search so that a break leaves it naming the missing view; for
    // example, a layout without swipe_refresh skips the return and reaches the throw with id equal
    // to R.id.swipe_refresh.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(R.id.ad_view_container);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the later lookups; if a
      // later view is missing, this nested binding is simply dropped.
      IncludeEmptyViewMemberApplicationBinding binding_emptyView = IncludeEmptyViewMemberApplicationBinding.bind(emptyView);

      id = R.id.no_results_view;
      TextView noResultsView = rootView.findViewById(R.id.no_results_view);
      if (noResultsView == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.recycler_view;
      RecyclerListView recyclerView = rootView.findViewById(com.magic828.magic828.R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The view passed to bind is cast to RelativeLayout only here, after all lookups, so a root
      // of another type fails with a ClassCastException rather than the missing-view exception.
      return new FragmentChatGroupsBinding((RelativeLayout) rootView, adViewContainer,
          binding_emptyView, noResultsView, recyclerView, swipeRefresh);
    }
    // Converts the integer id of the first missing view into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
