/*
 * Gives typed access to a device row's delete button and two text views. Both inflate overloads
 * end in bind, which looks up each child by id under the row root and returns a holder with final
 * fields, or throws if any child is absent, so every field of a returned holder is set.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class ListItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btDelete;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvLastUsed;

  private ListItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btDelete, @NonNull AppCompatTextView tvDeviceName,
      @NonNull AppCompatTextView tvLastUsed) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.tvDeviceName = tvDeviceName;
    this.tvLastUsed = tvLastUsed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the next step, so the parent serves only for layout parameters
    // here; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = com.magic828.magic828.R.id.bt_delete;
      MaterialButton btDelete = rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.tv_device_name;
      AppCompatTextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.tv_last_used;
      AppCompatTextView tvLastUsed = rootView.findViewById(id);
      if (tvLastUsed == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ListItemDeviceBinding((ConstraintLayout) rootView, btDelete, tvDeviceName,
          tvLastUsed);
    }
    // Reached only via break: a row lacking tv_last_used passes two checks, leaves id at that
    // view's id and reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
