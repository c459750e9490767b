/*
 * Holds typed references to the bottom_sheet_multi_picker layout: a ChipLayout, a close image and
 * an instruction label. inflate builds the tree, optionally adds it to a parent, and hands the
 * root to bind. bind resolves the three children in a fixed order and either returns a complete
 * binding or throws a NullPointerException that names the first ID it could not find.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.commonresourcekit.component.chips.ChipLayout;

public final class BottomSheetMultiPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipLayout chipLayout;

  @NonNull
  public final AppCompatImageView mpCloseButton;

  @NonNull
  public final TextView mpInstructionLabel;

  private BottomSheetMultiPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipLayout chipLayout, @NonNull AppCompatImageView mpCloseButton,
      @NonNull TextView mpInstructionLabel) {
    this.rootView = rootView;
    this.chipLayout = chipLayout;
    this.mpCloseButton = mpCloseButton;
    this.mpInstructionLabel = mpInstructionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMultiPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root carries no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMultiPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are used; attach stays false and the explicit
    // addView below does the attaching, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bottom_sheet_multi_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMultiPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was absent; if
    // chip_layout and mp_close_button resolve but mp_instruction_label does not, the exception
    // message names mp_instruction_label.
    missingId: {
      id = R.id.chip_layout;
      // findViewById searches rootView and its descendants; a view under this ID that is not a
      // ChipLayout fails with ClassCastException on assignment rather than taking the missing-view
      // path.
      ChipLayout chipLayout = rootView.findViewById(id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.mp_close_button;
      AppCompatImageView mpCloseButton = rootView.findViewById(id);
      if (mpCloseButton == null) {
        break missingId;
      }

      id = R.id.mp_instruction_label;
      TextView mpInstructionLabel = rootView.findViewById(id);
      if (mpInstructionLabel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new BottomSheetMultiPickerBinding((ConstraintLayout) rootView, chipLayout,
          mpCloseButton, mpInstructionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
