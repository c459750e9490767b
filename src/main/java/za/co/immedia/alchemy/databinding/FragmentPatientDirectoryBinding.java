/*
 * Binds the fragment_patient_directory layout: a progress bar, a swipe-to-refresh layout, a
 * RecyclerView in a RelativeLayout container, and two included layouts (an empty view and a
 * user-login view), each wrapped in its own binding. inflate builds the tree and passes the root
 * to bind. bind resolves the views in declaration order and builds each nested binding as soon as
 * its include is found. It constructs this object only when all six are present; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import za.co.immedia.alchemy.R;

public final class FragmentPatientDirectoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmoothProgressBar fragmentPatientsSmoothProgressBar;

  @NonNull
  public final SwipeRefreshLayout fragmentPatientsSwipeToRefresh;

  @NonNull
  public final RecyclerView idPatientListView;

  @NonNull
  public final RelativeLayout idPatientRecyclerViewContainer;

  /**
   * Nested binding for an included layout, built in bind from the include's root view; the same
   * holds for the login field below.
   */
  @NonNull
  public final IncludeEmptyViewBinding includeEmptyViewContainer;

  @NonNull
  public final LayoutUserLoginRequestBinding includeUserLoginViewContainer;

  /**
   * Takes the nested bindings, not their root views; only bind calls it, after every lookup has
   * succeeded.
   */
  private FragmentPatientDirectoryBinding(@NonNull FrameLayout rootView,
      @NonNull SmoothProgressBar fragmentPatientsSmoothProgressBar,
      @NonNull SwipeRefreshLayout fragmentPatientsSwipeToRefresh,
      @NonNull RecyclerView idPatientListView,
      @NonNull RelativeLayout idPatientRecyclerViewContainer,
      @NonNull IncludeEmptyViewBinding includeEmptyViewContainer,
      @NonNull LayoutUserLoginRequestBinding includeUserLoginViewContainer) {
    this.rootView = rootView;
    this.fragmentPatientsSmoothProgressBar = fragmentPatientsSmoothProgressBar;
    this.fragmentPatientsSwipeToRefresh = fragmentPatientsSwipeToRefresh;
    this.idPatientListView = idPatientListView;
    this.idPatientRecyclerViewContainer = idPatientRecyclerViewContainer;
    this.includeEmptyViewContainer = includeEmptyViewContainer;
    this.includeUserLoginViewContainer = includeUserLoginViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind casts to FrameLayout; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_patient_directory, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientDirectoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name whichever ID was missing.
    int id;
    missingId: {
      id = R.id.fragment_patients_smooth_progress_bar;
      SmoothProgressBar fragmentPatientsSmoothProgressBar = (SmoothProgressBar) rootView.findViewById(id);
      if (fragmentPatientsSmoothProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_patients_swipe_to_refresh;
      SwipeRefreshLayout fragmentPatientsSwipeToRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (fragmentPatientsSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.id_patient_list_view;
      RecyclerView idPatientListView = (RecyclerView) rootView.findViewById(id);
      if (idPatientListView == null) {
        break missingId;
      }

      id = R.id.id_patient_recycler_view_container;
      RelativeLayout idPatientRecyclerViewContainer = (RelativeLayout) rootView.findViewById(id);
      if (idPatientRecyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.include_empty_view_container;
      // Looked up as a plain View with no cast, because only the nested binding gives it a type;
      // that binding's bind receives it directly.
      View includeEmptyViewContainer = rootView.findViewById(id);
      if (includeEmptyViewContainer == null) {
        break missingId;
      }
      // Built before the login include is checked, so if that lookup fails this binding is dropped
      // and the throw names the login container ID.
      IncludeEmptyViewBinding binding_includeEmptyViewContainer = IncludeEmptyViewBinding.bind(includeEmptyViewContainer);

      id = R.id.include_user_login_view_container;
      View includeUserLoginViewContainer = rootView.findViewById(id);
      if (includeUserLoginViewContainer == null) {
        break missingId;
      }
      LayoutUserLoginRequestBinding binding_includeUserLoginViewContainer = LayoutUserLoginRequestBinding.bind(includeUserLoginViewContainer);

      // The root cast requires a FrameLayout root, or it throws ClassCastException.
      return new FragmentPatientDirectoryBinding((FrameLayout) rootView,
          fragmentPatientsSmoothProgressBar, fragmentPatientsSwipeToRefresh, idPatientListView,
          idPatientRecyclerViewContainer, binding_includeEmptyViewContainer,
          binding_includeUserLoginViewContainer);
    }
    // Example: if the recycler view container is missing, the lookups for the progress bar,
    // refresh layout and list pass, the fourth breaks with id =
    // R.id.id_patient_recycler_view_container, and that resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
