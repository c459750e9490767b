/*
 * Binds the read-only profile field item: two text views, one for the field name and one for its
 * value, under a constraint layout root. inflate builds the tree and passes it to bind, which
 * looks up the name first and then the value, and throws on the first one missing. Once bind
 * returns, both fields are non-null.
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

public final class ListItemProfileFieldViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView profileFieldName;

  @NonNull
  public final TextView profileFieldValue;

  private ListItemProfileFieldViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView profileFieldName, @NonNull TextView profileFieldValue) {
    this.rootView = rootView;
    this.profileFieldName = profileFieldName;
    this.profileFieldValue = profileFieldValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_profile_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileFieldViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // These ids are read from the com.magic828.magic828.R class, while the layout comes from
      // this package's R, so the lookups succeed only if those constants match the ids in the
      // inflated layout.
      id = com.magic828.magic828.R.id.profile_field_name;
      TextView profileFieldName = rootView.findViewById(id);
      if (profileFieldName == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.profile_field_value;
      TextView profileFieldValue = rootView.findViewById(id);
      if (profileFieldValue == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a wrong root type throws ClassCastException only
      // when both children were found.
      return new ListItemProfileFieldViewBinding((ConstraintLayout) rootView, profileFieldName,
          profileFieldValue);
    }
    // id holds whichever of the two lookups broke out of the block, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
