/*
 * Gives typed access to the patient list item, whose root relative layout also serves as the
 * container field and holds one required name text view. inflate builds the view tree and hands it
 * to bind, which finds the name view by id and throws with that id's resource name if it is
 * missing.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemPatientItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout idPatientListItemContainer;

  @NonNull
  public final TextView idPatientName;

  private ListItemPatientItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idPatientListItemContainer, @NonNull TextView idPatientName) {
    this.rootView = rootView;
    this.idPatientListItemContainer = idPatientListItemContainer;
    this.idPatientName = idPatientName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPatientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPatientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_patient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPatientItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root itself, so this cast throws ClassCastException if the layout's
      // top element is not a RelativeLayout.
      RelativeLayout idPatientListItemContainer = (RelativeLayout) rootView;

      id = R.id.id_patient_name;
      TextView idPatientName = rootView.findViewById(id);
      if (idPatientName == null) {
        break missingId;
      }

      return new ListItemPatientItemBinding((RelativeLayout) rootView, idPatientListItemContainer,
          idPatientName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
