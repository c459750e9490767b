/*
 * Binds the patient report history screen, a CoordinatorLayout root holding two included sections.
 * inflate creates the tree and passes its root to bind. bind finds each include by id as a plain
 * View and wraps it in its own binding type: the login-request section first, then the report
 * history content. A missing include ends binding with a NullPointerException naming its id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ActivityPatientReportHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view: its own fields give access to the login-request section's
   * children.
   */
  @NonNull
  public final LayoutUserLoginRequestBinding includeUserLoginViewContainer;

  @NonNull
  public final ContentReportHistoryBinding includedPatientHistory;

  private ActivityPatientReportHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutUserLoginRequestBinding includeUserLoginViewContainer,
      @NonNull ContentReportHistoryBinding includedPatientHistory) {
    this.rootView = rootView;
    this.includeUserLoginViewContainer = includeUserLoginViewContainer;
    this.includedPatientHistory = includedPatientHistory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; a requested attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_patient_report_history, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientReportHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, so if both includes are missing, only the login-request include's id
    // is reported.
    missingId: {
      id = R.id.include_user_login_view_container;
      View includeUserLoginViewContainer = rootView.findViewById(id);
      if (includeUserLoginViewContainer == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the child bind always gets an existing view.
      LayoutUserLoginRequestBinding binding_includeUserLoginViewContainer = LayoutUserLoginRequestBinding.bind(includeUserLoginViewContainer);

      id = R.id.included_patient_history;
      View includedPatientHistory = rootView.findViewById(id);
      if (includedPatientHistory == null) {
        break missingId;
      }
      ContentReportHistoryBinding binding_includedPatientHistory = ContentReportHistoryBinding.bind(includedPatientHistory);

      // The root cast requires a CoordinatorLayout at the top of the layout.
      return new ActivityPatientReportHistoryBinding((CoordinatorLayout) rootView,
          binding_includeUserLoginViewContainer, binding_includedPatientHistory);
    }
    // id still holds the include that was not found, resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
