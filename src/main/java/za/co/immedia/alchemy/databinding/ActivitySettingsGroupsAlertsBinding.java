/*
 * Binds the groups-alerts settings layout, exposing its app bar, a frame container and the toolbar
 * as typed fields. inflate builds R.layout.activity_settings_groups_alerts and hands the root to
 * bind. bind looks up the three views by id in that order and throws a NullPointerException naming
 * the first id it cannot find. A successful bind casts the root to RelativeLayout and passes it,
 * with the three views, to the private constructor.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import za.co.immedia.alchemy.R;

public final class ActivitySettingsGroupsAlertsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout activitySettingsGroupsAlertsAppBarLayout;

  @NonNull
  public final FrameLayout activitySettingsGroupsAlertsContainer;

  @NonNull
  public final Toolbar activitySettingsGroupsAlertsToolbar;

  private ActivitySettingsGroupsAlertsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout activitySettingsGroupsAlertsAppBarLayout,
      @NonNull FrameLayout activitySettingsGroupsAlertsContainer,
      @NonNull Toolbar activitySettingsGroupsAlertsToolbar) {
    this.rootView = rootView;
    this.activitySettingsGroupsAlertsAppBarLayout = activitySettingsGroupsAlertsAppBarLayout;
    this.activitySettingsGroupsAlertsContainer = activitySettingsGroupsAlertsContainer;
    this.activitySettingsGroupsAlertsToolbar = activitySettingsGroupsAlertsToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsGroupsAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), leaving the root detached and without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsGroupsAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. Parent, when present, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_settings_groups_alerts, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsGroupsAlertsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id tracks the current lookup. For example, a missing toolbar leaves id at
    // R.id.activity_settings_groups_alerts_toolbar after two successful lookups, and that name
    // appears in the exception.
    missingId: {
      id = R.id.activity_settings_groups_alerts_app_bar_layout;
      AppBarLayout activitySettingsGroupsAlertsAppBarLayout = rootView.findViewById(id);
      if (activitySettingsGroupsAlertsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activity_settings_groups_alerts_container;
      FrameLayout activitySettingsGroupsAlertsContainer = rootView.findViewById(id);
      if (activitySettingsGroupsAlertsContainer == null) {
        break missingId;
      }

      id = R.id.activity_settings_groups_alerts_toolbar;
      Toolbar activitySettingsGroupsAlertsToolbar = rootView.findViewById(id);
      if (activitySettingsGroupsAlertsToolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException for any
      // root that is not a RelativeLayout.
      return new ActivitySettingsGroupsAlertsBinding((RelativeLayout) rootView,
          activitySettingsGroupsAlertsAppBarLayout, activitySettingsGroupsAlertsContainer,
          activitySettingsGroupsAlertsToolbar);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
