/*
 * Wraps the date input row, a single text input layout holding one edit field, and exposes both
 * through typed fields. inflate builds the layout and passes the root to bind, and bind either
 * returns a filled instance or throws naming the missing date field ID.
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

public final class ListItemDateFieldBinding implements ViewBinding {
  @NonNull
  private final DesignTextInputLayout rootView;

  @NonNull
  public final DesignEditText dateField;

  @NonNull
  public final DesignTextInputLayout profileFieldLayout;

  private ListItemDateFieldBinding(@NonNull DesignTextInputLayout rootView,
      @NonNull DesignEditText dateField,
      @NonNull DesignTextInputLayout profileFieldLayout) {
    this.rootView = rootView;
    this.dateField = dateField;
    this.profileFieldLayout = profileFieldLayout;
  }

  @Override
  @NonNull
  public DesignTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_date_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDateFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // date_field is the only looked-up child, so it is the only ID the exception can report.
    missingId: {
      id = R.id.date_field;
      DesignEditText dateField = rootView.findViewById(id);
      if (dateField == null) {
        break missingId;
      }

      // The root is the input layout itself, so profileFieldLayout and rootView hold the same
      // object; the cast throws ClassCastException for any other root type.
      DesignTextInputLayout profileFieldLayout = (DesignTextInputLayout) rootView;

      return new ListItemDateFieldBinding((DesignTextInputLayout) rootView, dateField,
          profileFieldLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
