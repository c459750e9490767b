/*
 * Binds the tabbed chat groups layout, rooted at a ConstraintLayout, to typed fields. inflate
 * builds the view tree and passes its root to bind. bind wraps two included empty-state layouts in
 * their own bindings, then finds the swipe-refresh container, the tab strip and the pager. Lookups
 * run in that order, and the first missing id ends them with a NullPointerException that names it.
 * The tab strip and pager are only located here; nothing in this class connects them to each
 * other.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import za.co.immedia.alchemy.R;

public final class FragmentChatTabsGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This empty-state field and the next come from different included layouts, each wrapped in its
   * own binding type.
   */
  @NonNull
  public final IncludeEmptyViewBinding emptyView;

  @NonNull
  public final IncludeEmptyViewMemberApplicationBinding emptyViewMember;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentChatTabsGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeEmptyViewBinding emptyView,
      @NonNull IncludeEmptyViewMemberApplicationBinding emptyViewMember,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewMember = emptyViewMember;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatTabsGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is unattached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatTabsGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // requires; a parent given here only supplies layout parameters unless attachToParent asks for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_chat_tabs_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatTabsGroupsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Setting id before each search lets any break carry the missing view's id to the throw; for
    // example, if tab_layout is absent, the pager is never searched and the message names
    // tab_layout.
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }
      // The first include is wrapped immediately; if a later lookup fails, this binding and the
      // one built for empty_view_member are discarded.
      IncludeEmptyViewBinding binding_emptyView = IncludeEmptyViewBinding.bind(emptyView);

      id = R.id.empty_view_member;
      View emptyViewMember = rootView.findViewById(R.id.empty_view_member);
      if (emptyViewMember == null) {
        break missingId;
      }
      IncludeEmptyViewMemberApplicationBinding binding_emptyViewMember = IncludeEmptyViewMemberApplicationBinding.bind(emptyViewMember);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a non-ConstraintLayout root
      // gives a ClassCastException, not the missing-view exception.
      return new FragmentChatTabsGroupsBinding((ConstraintLayout) rootView, binding_emptyView,
          binding_emptyViewMember, swipeRefresh, tabLayout, viewPager);
    }
    // Only reached by a break; the resource name of the missing id is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
