/*
 * Binds the fragment_settings_groups_alerts layout, a LinearLayout root holding an included view,
 * a RecyclerView, a SwipeRefreshLayout, a header AppCompatTextView and two more LinearLayouts
 * found by ID. inflate builds the tree and passes it to bind. bind checks six IDs in a fixed
 * order, wraps the included view in IncludeEmptyViewBinding, and uses the root itself as
 * profileAlertsAndGroupsRoot. The constructor only stores these references in final fields. The
 * first missing ID ends binding with a NullPointerException naming it.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class FragmentSettingsGroupsAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for the included layout, not the view itself; its inner views are reached through
   * it.
   */
  @NonNull
  public final IncludeEmptyViewBinding fragmentSettingsGroupsAlertsEmptyView;

  @NonNull
  public final RecyclerView fragmentSettingsGroupsAlertsGroupsRecyclerView;

  @NonNull
  public final LinearLayout fragmentSettingsGroupsAlertsLayout;

  @NonNull
  public final AppCompatTextView fragmentSettingsGroupsAlertsMyGroupsHeader;

  @NonNull
  public final SwipeRefreshLayout fragmentSettingsGroupsAlertsSwipeRefreshLayout;

  /**
   * The same object that getRoot returns; bind takes it from the root directly instead of
   * searching by ID.
   */
  @NonNull
  public final LinearLayout profileAlertsAndGroupsRoot;

  @NonNull
  public final LinearLayout settingsChatGroupsLayout;

  private FragmentSettingsGroupsAlertsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyViewBinding fragmentSettingsGroupsAlertsEmptyView,
      @NonNull RecyclerView fragmentSettingsGroupsAlertsGroupsRecyclerView,
      @NonNull LinearLayout fragmentSettingsGroupsAlertsLayout,
      @NonNull AppCompatTextView fragmentSettingsGroupsAlertsMyGroupsHeader,
      @NonNull SwipeRefreshLayout fragmentSettingsGroupsAlertsSwipeRefreshLayout,
      @NonNull LinearLayout profileAlertsAndGroupsRoot,
      @NonNull LinearLayout settingsChatGroupsLayout) {
    this.rootView = rootView;
    this.fragmentSettingsGroupsAlertsEmptyView = fragmentSettingsGroupsAlertsEmptyView;
    this.fragmentSettingsGroupsAlertsGroupsRecyclerView = fragmentSettingsGroupsAlertsGroupsRecyclerView;
    this.fragmentSettingsGroupsAlertsLayout = fragmentSettingsGroupsAlertsLayout;
    this.fragmentSettingsGroupsAlertsMyGroupsHeader = fragmentSettingsGroupsAlertsMyGroupsHeader;
    this.fragmentSettingsGroupsAlertsSwipeRefreshLayout = fragmentSettingsGroupsAlertsSwipeRefreshLayout;
    this.profileAlertsAndGroupsRoot = profileAlertsAndGroupsRoot;
    this.settingsChatGroupsLayout = settingsChatGroupsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsGroupsAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsGroupsAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the view only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_groups_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsGroupsAlertsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run empty view, recycler view, layout, header and swipe refresh layout, then
      // settings_chat_groups_layout; id is set before each, so a break reports the first one
      // missing.
      id = R.id.fragment_settings_groups_alerts_empty_view;
      View fragmentSettingsGroupsAlertsEmptyView = rootView.findViewById(id);
      if (fragmentSettingsGroupsAlertsEmptyView == null) {
        break missingId;
      }
      // The included view is bound right after its null check and before any later ID is searched,
      // so if this call throws, the later children have not been checked.
      IncludeEmptyViewBinding binding_fragmentSettingsGroupsAlertsEmptyView = IncludeEmptyViewBinding.bind(fragmentSettingsGroupsAlertsEmptyView);

      id = R.id.fragment_settings_groups_alerts_groups_recycler_view;
      RecyclerView fragmentSettingsGroupsAlertsGroupsRecyclerView = rootView.findViewById(id);
      if (fragmentSettingsGroupsAlertsGroupsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_settings_groups_alerts_layout;
      LinearLayout fragmentSettingsGroupsAlertsLayout = rootView.findViewById(id);
      if (fragmentSettingsGroupsAlertsLayout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_groups_alerts_my_groups_header;
      AppCompatTextView fragmentSettingsGroupsAlertsMyGroupsHeader = rootView.findViewById(id);
      if (fragmentSettingsGroupsAlertsMyGroupsHeader == null) {
        break missingId;
      }

      id = R.id.fragment_settings_groups_alerts_swipe_refresh_layout;
      SwipeRefreshLayout fragmentSettingsGroupsAlertsSwipeRefreshLayout = rootView.findViewById(id);
      if (fragmentSettingsGroupsAlertsSwipeRefreshLayout == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused as it is, and the cast needs it to be a
      // LinearLayout. id is not touched here, so a break at the next check still reports
      // settings_chat_groups_layout.
      LinearLayout profileAlertsAndGroupsRoot = (LinearLayout) rootView;

      id = R.id.settings_chat_groups_layout;
      LinearLayout settingsChatGroupsLayout = rootView.findViewById(id);
      if (settingsChatGroupsLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and above, so rootView and
      // profileAlertsAndGroupsRoot hold the same reference.
      return new FragmentSettingsGroupsAlertsBinding((LinearLayout) rootView,
          binding_fragmentSettingsGroupsAlertsEmptyView, fragmentSettingsGroupsAlertsGroupsRecyclerView,
          fragmentSettingsGroupsAlertsLayout, fragmentSettingsGroupsAlertsMyGroupsHeader,
          fragmentSettingsGroupsAlertsSwipeRefreshLayout, profileAlertsAndGroupsRoot,
          settingsChatGroupsLayout);
    }
    // Example: if only fragment_settings_groups_alerts_my_groups_header is absent, id holds that
    // ID when the block breaks, and the message is "Missing required view with ID: " followed by
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
