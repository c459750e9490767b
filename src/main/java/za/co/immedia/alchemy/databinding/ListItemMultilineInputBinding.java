/*
 * Gives typed access to a multiline input list item: a ConstraintLayout root holding a
 * DesignEditText and a TextView. inflate builds the layout and hands the root to bind, which finds
 * both children by id and only then creates the binding. Otherwise it throws, naming the first
 * absent id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.DesignEditText;

public final class ListItemMultilineInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DesignEditText textAreaInput;

  @NonNull
  public final TextView textAreaLabel;

  private ListItemMultilineInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignEditText textAreaInput, @NonNull TextView textAreaLabel) {
    this.rootView = rootView;
    this.textAreaInput = textAreaInput;
    this.textAreaLabel = textAreaLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMultilineInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMultilineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ConstraintLayout itself rather than the parent, so bind
    // receives the layout root. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_multiline_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a ConstraintLayout or a found child has an
   * incompatible type.
   */
  @NonNull
  public static ListItemMultilineInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The input is checked before the label, so if both are absent the exception names
      // text_area_input.
      id = R.id.text_area_input;
      // A view found under this id that is not a DesignEditText fails the cast here rather than
      // reaching the null check.
      DesignEditText textAreaInput = rootView.findViewById(id);
      if (textAreaInput == null) {
        break missingId;
      }

      id = R.id.text_area_label;
      TextView textAreaLabel = rootView.findViewById(id);
      if (textAreaLabel == null) {
        break missingId;
      }

      return new ListItemMultilineInputBinding((ConstraintLayout) rootView, textAreaInput,
          textAreaLabel);
    }
    // getResourceName yields the package:type/entry form, for example a name ending in
    // id/text_area_label when only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
