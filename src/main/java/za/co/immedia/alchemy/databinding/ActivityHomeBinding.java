/*
 * Binds the activity_home layout, a CoordinatorLayout root whose tree holds a drawer, app bar,
 * toolbar, search row, bottom navigation, navigation drawer with footer, several content
 * containers and a status view. Both inflate overloads call bind, which looks up eighteen views by
 * ID in a fixed order and stops at the first one that is missing. Only after every lookup succeeds
 * are all references passed to the private constructor, so every public field is set and non-null
 * for the life of the binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.CustomEditTextWithBackPressEvent;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The CoordinatorLayout returned by getRoot; drawerLayout is a separate view found by ID, not
   * this root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CustomEditTextWithBackPressEvent etSearch;

  @NonNull
  public final ImageView fabrikLogo;

  @NonNull
  public final TextView fabrikVersionTextView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView ivCLear;

  /**
   * A CoordinatorLayout found inside the tree, distinct from both the root and playbackContainer,
   * though all three share a type.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ConstraintLayout navigationFooterLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final CoordinatorLayout playbackContainer;

  @NonNull
  public final TextView poweredBy;

  @NonNull
  public final LinearLayoutCompat rlSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View webSocketStatusView;

  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AppBarLayout appbar,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull CollapsingToolbarLayout collapsingToolBarLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull CustomEditTextWithBackPressEvent etSearch, @NonNull ImageView fabrikLogo,
      @NonNull TextView fabrikVersionTextView, @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView ivCLear, @NonNull CoordinatorLayout mainContent,
      @NonNull ConstraintLayout navigationFooterLayout, @NonNull NavigationView navigationView,
      @NonNull CoordinatorLayout playbackContainer, @NonNull TextView poweredBy,
      @NonNull LinearLayoutCompat rlSearch, @NonNull MaterialToolbar toolbar,
      @NonNull View webSocketStatusView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.collapsingToolBarLayout = collapsingToolBarLayout;
    this.drawerLayout = drawerLayout;
    this.etSearch = etSearch;
    this.fabrikLogo = fabrikLogo;
    this.fabrikVersionTextView = fabrikVersionTextView;
    this.frameContainer = frameContainer;
    this.ivCLear = ivCLear;
    this.mainContent = mainContent;
    this.navigationFooterLayout = navigationFooterLayout;
    this.navigationView = navigationView;
    this.playbackContainer = playbackContainer;
    this.poweredBy = poweredBy;
    this.rlSearch = rlSearch;
    this.toolbar = toolbar;
    this.webSocketStatusView = webSocketStatusView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it; attaching waits for the
    // explicit addView so bind runs on the finished tree either way.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The eighteen checks run in field order; id is set before each lookup, so a break leaves it
    // holding the first missing view's ID. For example, if every view exists except the toolbar,
    // the sixteen before it pass and the message names toolbar.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar_layout;
      CollapsingToolbarLayout collapsingToolBarLayout = rootView.findViewById(id);
      if (collapsingToolBarLayout == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      // Lookups are generic, so a view with this ID of another class fails only when the
      // assignment's implicit cast runs, not with the missing-view message.
      id = R.id.etSearch;
      CustomEditTextWithBackPressEvent etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fabrik_logo;
      ImageView fabrikLogo = rootView.findViewById(id);
      if (fabrikLogo == null) {
        break missingId;
      }

      id = R.id.fabrik_version_text_view;
      TextView fabrikVersionTextView = rootView.findViewById(id);
      if (fabrikVersionTextView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivCLear;
      AppCompatImageView ivCLear = rootView.findViewById(id);
      if (ivCLear == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.navigation_footer_layout;
      ConstraintLayout navigationFooterLayout = rootView.findViewById(id);
      if (navigationFooterLayout == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.playback_container;
      CoordinatorLayout playbackContainer = rootView.findViewById(id);
      if (playbackContainer == null) {
        break missingId;
      }

      id = R.id.powered_by;
      TextView poweredBy = rootView.findViewById(id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayoutCompat rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_socket_status_view;
      // Because the declared type is View, this check fails only when no view in the tree has the
      // ID.
      View webSocketStatusView = rootView.findViewById(id);
      if (webSocketStatusView == null) {
        break missingId;
      }

      // The constructor takes several arguments of the same type (two FrameLayouts, two
      // CoordinatorLayouts, two TextViews), so reordering arguments here would still compile but
      // wire the wrong views to fields.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, adContainer, appbar,
          bottomNavigation, collapsingToolBarLayout, drawerLayout, etSearch, fabrikLogo,
          fabrikVersionTextView, frameContainer, ivCLear, mainContent, navigationFooterLayout,
          navigationView, playbackContainer, poweredBy, rlSearch, toolbar, webSocketStatusView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
