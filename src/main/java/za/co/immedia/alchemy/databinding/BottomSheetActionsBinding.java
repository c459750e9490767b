/*
 * Holds the views of an actions bottom sheet under a ConstraintLayout root: a drag indicator
 * ImageView and a RecyclerListView. inflate loads R.layout.bottom_sheet_actions and passes the
 * tree to bind. bind checks the drag indicator first, then the list, and either builds the binding
 * or throws with the name of the first missing id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class BottomSheetActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dragIndicator;

  @NonNull
  public final RecyclerListView recyclerView;

  private BottomSheetActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dragIndicator, @NonNull RecyclerListView recyclerView) {
    this.rootView = rootView;
    this.dragIndicator = dragIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The explicit addView attaches the root
    // when requested, which fails if parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetActionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.drag_indicator;
      ImageView dragIndicator = rootView.findViewById(id);
      if (dragIndicator == null) {
        break missingId;
      }

      // This id comes from a fully qualified R class rather than the imported one. The lookup
      // finds the list only if that constant equals the id the layout assigned to it.
      id = com.magic828.magic828.R.id.recycler_view;
      RecyclerListView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; a different root type throws
      // ClassCastException after both lookups have succeeded.
      return new BottomSheetActionsBinding((ConstraintLayout) rootView, dragIndicator, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
