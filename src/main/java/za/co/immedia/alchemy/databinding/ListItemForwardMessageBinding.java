/*
 * Gives typed access to a forward-message row's group image and group name. Both inflate overloads
 * end in bind, which finds each child by id under the row root and returns a holder only when both
 * exist; otherwise it throws with the missing view's resource name.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemForwardMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView forwardGroupImageView;

  @NonNull
  public final TextView forwardGroupName;

  private ListItemForwardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView forwardGroupImageView, @NonNull TextView forwardGroupName) {
    this.rootView = rootView;
    this.forwardGroupImageView = forwardGroupImageView;
    this.forwardGroupName = forwardGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemForwardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemForwardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.list_item_forward_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemForwardMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = com.magic828.magic828.R.id.forward_group_image_view;
      AppCompatImageView forwardGroupImageView = rootView.findViewById(id);
      if (forwardGroupImageView == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.forward_group_name;
      TextView forwardGroupName = rootView.findViewById(id);
      if (forwardGroupName == null) {
        break missingId;
      }

      // Both children exist by now; a root that is not a LinearLayout makes this cast throw.
      return new ListItemForwardMessageBinding((LinearLayout) rootView, forwardGroupImageView,
          forwardGroupName);
    }
    // If forward_group_name is missing, id holds its id from the second step and names it in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
