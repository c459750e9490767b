/*
 * Binds the DLC list layout, rooted at a ConstraintLayout, to a placeholder view and a list.
 * inflate builds the view tree and bind finds both views by id in that order. The first one
 * missing raises a NullPointerException naming it; otherwise the private constructor stores both.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.PlaceholderView;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentDlcListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found directly as a PlaceholderView by id, not wrapped in a nested binding the way included
   * layouts are.
   */
  @NonNull
  public final PlaceholderView emptyView;

  @NonNull
  public final RecyclerListView recyclerView;

  private FragmentDlcListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlaceholderView emptyView, @NonNull RecyclerListView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDlcListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDlcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; the optional attach
    // to the parent follows by hand.
    View root = inflater.inflate(R.layout.fragment_dlc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDlcListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup records its id first, so a failed search breaks out with id naming that view; a
    // missing empty_view stops the lookups before the list is searched.
    missingId: {
      id = R.id.empty_view;
      PlaceholderView emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.recycler_view;
      RecyclerListView recyclerView = rootView.findViewById(com.magic828.magic828.R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed; a root of another type
      // gives a ClassCastException here.
      return new FragmentDlcListBinding((ConstraintLayout) rootView, emptyView, recyclerView);
    }
    // Reached only through a break; the missing id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
