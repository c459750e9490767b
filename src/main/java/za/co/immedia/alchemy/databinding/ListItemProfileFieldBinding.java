/*
 * Binds the editable profile field item: a custom text input layout root that wraps one custom
 * edit text. inflate builds the tree and passes it to bind, which requires the edit text by id and
 * exposes the root both through getRoot and as profileFieldLayout. If the edit text is missing,
 * bind throws with its resource name.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.DesignEditText;
import za.co.immedia.alchemy.ui.components.DesignTextInputLayout;

public final class ListItemProfileFieldBinding implements ViewBinding {
  @NonNull
  private final DesignTextInputLayout rootView;

  @NonNull
  public final DesignEditText profileField;

  @NonNull
  public final DesignTextInputLayout profileFieldLayout;

  private ListItemProfileFieldBinding(@NonNull DesignTextInputLayout rootView,
      @NonNull DesignEditText profileField,
      @NonNull DesignTextInputLayout profileFieldLayout) {
    this.rootView = rootView;
    this.profileField = profileField;
    this.profileFieldLayout = profileFieldLayout;
  }

  @Override
  @NonNull
  public DesignTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it just when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_profile_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The edit text is the only lookup, so it is the only id that can reach the missing-view
      // error below.
      id = R.id.profile_field;
      DesignEditText profileField = rootView.findViewById(id);
      if (profileField == null) {
        break missingId;
      }

      // The field layout is the root itself, so this cast throws ClassCastException when the
      // layout's top element is not a DesignTextInputLayout.
      DesignTextInputLayout profileFieldLayout = (DesignTextInputLayout) rootView;

      return new ListItemProfileFieldBinding((DesignTextInputLayout) rootView, profileField,
          profileFieldLayout);
    }
    // A break from the block leaves id set to the edit text's id, which is turned into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
