/*
 * Binds the fragment_service_dir_listings layout: a RelativeLayout root with a FrameLayout found
 * by map_frame, a RecyclerView, a SwipeRefreshLayout, a SearchView and an included view. inflate
 * creates the tree and passes it to bind. bind looks up the five children by ID in a fixed order,
 * wraps the included one in IncludeEmptyViewBinding, and keeps them all in final fields. Binding
 * stops at the first missing child with a NullPointerException that names it.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class FragmentServiceDirListingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final RecyclerView rcServiceListings;

  @NonNull
  public final SwipeRefreshLayout srlServiceListings;

  @NonNull
  public final SearchView svServiceListings;

  @NonNull
  public final IncludeEmptyViewBinding vServiceListings;

  private FragmentServiceDirListingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mapFrame, @NonNull RecyclerView rcServiceListings,
      @NonNull SwipeRefreshLayout srlServiceListings, @NonNull SearchView svServiceListings,
      @NonNull IncludeEmptyViewBinding vServiceListings) {
    this.rootView = rootView;
    this.mapFrame = mapFrame;
    this.rcServiceListings = rcServiceListings;
    this.srlServiceListings = srlServiceListings;
    this.svServiceListings = svServiceListings;
    this.vServiceListings = vServiceListings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceDirListingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceDirListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only provides layout params; addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_dir_listings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceDirListingsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run map_frame, rc_service_listings, srl_service_listings, sv_service_listings,
    // v_service_listings, with id reassigned before each; a tree lacking only sv_service_listings
    // reports that ID, and v_service_listings is never looked up.
    missingId: {
      id = R.id.map_frame;
      FrameLayout mapFrame = rootView.findViewById(id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.rc_service_listings;
      RecyclerView rcServiceListings = rootView.findViewById(id);
      if (rcServiceListings == null) {
        break missingId;
      }

      id = R.id.srl_service_listings;
      SwipeRefreshLayout srlServiceListings = rootView.findViewById(id);
      if (srlServiceListings == null) {
        break missingId;
      }

      id = R.id.sv_service_listings;
      SearchView svServiceListings = rootView.findViewById(id);
      if (svServiceListings == null) {
        break missingId;
      }

      id = R.id.v_service_listings;
      View vServiceListings = rootView.findViewById(id);
      if (vServiceListings == null) {
        break missingId;
      }
      // The raw included view is not kept; only the binding built from it reaches the constructor.
      IncludeEmptyViewBinding binding_vServiceListings = IncludeEmptyViewBinding.bind(vServiceListings);

      // The cast requires a RelativeLayout root; any other root type raises ClassCastException
      // here.
      return new FragmentServiceDirListingsBinding((RelativeLayout) rootView, mapFrame,
          rcServiceListings, srlServiceListings, svServiceListings, binding_vServiceListings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
