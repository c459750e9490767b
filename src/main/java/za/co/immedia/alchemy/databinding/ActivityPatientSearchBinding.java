/*
 * Binds the patient search screen, a CoordinatorLayout root holding a toolbar, a FrameLayout for
 * report content and an included empty-state view. inflate turns the layout resource into views
 * and hands the root to bind. bind resolves the toolbar, the container and the include in that
 * order, wrapping the include in IncludeEmptyViewBinding. The first id without a view ends binding
 * with a NullPointerException naming that id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ActivityPatientSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar activitySearchToolbar;

  @NonNull
  public final FrameLayout idUserReportContainer;

  /**
   * Holds the included empty-state section as a binding, so its children are reached through this
   * field's own fields.
   */
  @NonNull
  public final IncludeEmptyViewBinding includedSearchEmptyView;

  /**
   * Private, so every instance comes from bind with all three children already checked.
   */
  private ActivityPatientSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar activitySearchToolbar, @NonNull FrameLayout idUserReportContainer,
      @NonNull IncludeEmptyViewBinding includedSearchEmptyView) {
    this.rootView = rootView;
    this.activitySearchToolbar = activitySearchToolbar;
    this.idUserReportContainer = idUserReportContainer;
    this.includedSearchEmptyView = includedSearchEmptyView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root even when a parent is supplied; the
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_patient_search, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding the missing view's id; the error path below
    // reads it.
    missingId: {
      id = R.id.activity_search_toolbar;
      Toolbar activitySearchToolbar = rootView.findViewById(id);
      if (activitySearchToolbar == null) {
        break missingId;
      }

      id = R.id.id_user_report_container;
      FrameLayout idUserReportContainer = rootView.findViewById(id);
      if (idUserReportContainer == null) {
        break missingId;
      }

      id = R.id.included_search_empty_view;
      // The include is looked up as a plain View, since only its wrapper type knows its inner
      // structure.
      View includedSearchEmptyView = rootView.findViewById(id);
      if (includedSearchEmptyView == null) {
        break missingId;
      }
      IncludeEmptyViewBinding binding_includedSearchEmptyView = IncludeEmptyViewBinding.bind(includedSearchEmptyView);

      // Reached only when all three lookups succeeded; fails with ClassCastException if the root
      // is not a CoordinatorLayout.
      return new ActivityPatientSearchBinding((CoordinatorLayout) rootView, activitySearchToolbar,
          idUserReportContainer, binding_includedSearchEmptyView);
    }
    // For example, a layout lacking id_user_report_container leaves id at that value, and the
    // thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
