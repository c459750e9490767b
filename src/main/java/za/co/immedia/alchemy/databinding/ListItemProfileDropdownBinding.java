/*
 * Binds the profile dropdown item, whose root is a custom text input layout holding a hint text
 * view and a spinner. inflate builds the tree and passes it to bind, which requires both children
 * and also exposes the root as profileFieldLayout. If either child is missing, bind throws with
 * the resource name of the first one not found.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.DesignTextInputLayout;

public final class ListItemProfileDropdownBinding implements ViewBinding {
  @NonNull
  private final DesignTextInputLayout rootView;

  @NonNull
  public final TextView dropdownHint;

  @NonNull
  public final DesignTextInputLayout profileFieldLayout;

  @NonNull
  public final AppCompatSpinner profileSpinner;

  private ListItemProfileDropdownBinding(@NonNull DesignTextInputLayout rootView,
      @NonNull TextView dropdownHint, @NonNull DesignTextInputLayout profileFieldLayout,
      @NonNull AppCompatSpinner profileSpinner) {
    this.rootView = rootView;
    this.dropdownHint = dropdownHint;
    this.profileFieldLayout = profileFieldLayout;
    this.profileSpinner = profileSpinner;
  }

  @Override
  @NonNull
  public DesignTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the view joins the parent only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_profile_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileDropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The hint is looked up before the root is cast, so a layout without the hint reports that id
    // even when the root also has the wrong type.
    missingId: {
      id = R.id.dropdown_hint;
      TextView dropdownHint = rootView.findViewById(id);
      if (dropdownHint == null) {
        break missingId;
      }

      // Cast rather than looked up: the root must be a DesignTextInputLayout, or this throws
      // ClassCastException before the spinner is checked.
      DesignTextInputLayout profileFieldLayout = (DesignTextInputLayout) rootView;

      id = R.id.profile_spinner;
      AppCompatSpinner profileSpinner = rootView.findViewById(id);
      if (profileSpinner == null) {
        break missingId;
      }

      return new ListItemProfileDropdownBinding((DesignTextInputLayout) rootView, dropdownHint,
          profileFieldLayout, profileSpinner);
    }
    // Reached only on a break, with id naming whichever of the hint or the spinner was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
