/*
 * Holds the views of a message options bottom sheet: the ConstraintLayout root and two
 * RecyclerListViews for options and reactions. inflate loads R.layout.bottom_sheet_message_options
 * and calls bind. bind takes the sheet field from the root itself and finds only the two lists by
 * id. The root is therefore reachable both as getRoot and as the messageOptionsBottomSheet field.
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
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class BottomSheetMessageOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout messageOptionsBottomSheet;

  @NonNull
  public final RecyclerListView optionsListView;

  @NonNull
  public final RecyclerListView reactionsListView;

  private BottomSheetMessageOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout messageOptionsBottomSheet, @NonNull RecyclerListView optionsListView,
      @NonNull RecyclerListView reactionsListView) {
    this.rootView = rootView;
    this.messageOptionsBottomSheet = messageOptionsBottomSheet;
    this.optionsListView = optionsListView;
    this.reactionsListView = reactionsListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMessageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMessageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent only for layout params; addView then attaches it
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_message_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMessageOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is done here: the sheet is the root itself, cast to ConstraintLayout. A root of
      // another type throws ClassCastException before the lists are searched.
      ConstraintLayout messageOptionsBottomSheet = (ConstraintLayout) rootView;

      // The options list is looked up before the reactions list, so if both are absent, the
      // exception names options_list_view.
      id = R.id.options_list_view;
      RecyclerListView optionsListView = rootView.findViewById(id);
      if (optionsListView == null) {
        break missingId;
      }

      id = R.id.reactions_list_view;
      RecyclerListView reactionsListView = rootView.findViewById(id);
      if (reactionsListView == null) {
        break missingId;
      }

      // rootView and messageOptionsBottomSheet are the same object, so getRoot and the public
      // field always return one and the same view.
      return new BottomSheetMessageOptionsBinding((ConstraintLayout) rootView,
          messageOptionsBottomSheet, optionsListView, reactionsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
