/*
 * Binds the fragment_service_dir_categories layout, whose RelativeLayout root holds a
 * RecyclerView, a SwipeRefreshLayout, a SearchView and an included view. inflate builds the tree
 * and hands it to bind. bind finds each child by ID, wraps the included view in its own binding,
 * and stores everything in final fields. A missing child ends in a NullPointerException naming its
 * resource.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class FragmentServiceDirCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcServiceCategories;

  @NonNull
  public final SwipeRefreshLayout srlServiceCategories;

  @NonNull
  public final SearchView svServiceCategories;

  /**
   * Holds a binding for the included layout rather than the raw view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final IncludeEmptyViewBinding vServiceCategories;

  private FragmentServiceDirCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcServiceCategories,
      @NonNull SwipeRefreshLayout srlServiceCategories, @NonNull SearchView svServiceCategories,
      @NonNull IncludeEmptyViewBinding vServiceCategories) {
    this.rootView = rootView;
    this.rcServiceCategories = rcServiceCategories;
    this.srlServiceCategories = srlServiceCategories;
    this.svServiceCategories = svServiceCategories;
    this.vServiceCategories = vServiceCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceDirCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceDirCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the view only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_service_dir_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceDirCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break id names the first missing child, checked in the
    // order rc_service_categories, srl_service_categories, sv_service_categories,
    // v_service_categories.
    missingId: {
      id = R.id.rc_service_categories;
      RecyclerView rcServiceCategories = rootView.findViewById(id);
      if (rcServiceCategories == null) {
        break missingId;
      }

      id = R.id.srl_service_categories;
      SwipeRefreshLayout srlServiceCategories = rootView.findViewById(id);
      if (srlServiceCategories == null) {
        break missingId;
      }

      id = R.id.sv_service_categories;
      SearchView svServiceCategories = rootView.findViewById(id);
      if (svServiceCategories == null) {
        break missingId;
      }

      id = R.id.v_service_categories;
      View vServiceCategories = rootView.findViewById(id);
      if (vServiceCategories == null) {
        break missingId;
      }
      // The included view reaches IncludeEmptyViewBinding.bind only after its own null check, so a
      // missing v_service_categories is reported by the throw below, not inside that call.
      IncludeEmptyViewBinding binding_vServiceCategories = IncludeEmptyViewBinding.bind(vServiceCategories);

      // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException is
      // raised here.
      return new FragmentServiceDirCategoriesBinding((RelativeLayout) rootView, rcServiceCategories,
          srlServiceCategories, svServiceCategories, binding_vServiceCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
