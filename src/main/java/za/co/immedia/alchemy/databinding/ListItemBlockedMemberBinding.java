/*
 * Binds a blocked-member row: bind finds a username text view and an unblock text view by id under
 * a ConstraintLayout root and keeps them as final fields. Both inflate methods end in bind, so a
 * missing view fails immediately with the id's resource name.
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

public final class ListItemBlockedMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockedMemberUsername;

  @NonNull
  public final TextView unblockMemberButton;

  private ListItemBlockedMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockedMemberUsername, @NonNull TextView unblockMemberButton) {
    this.rootView = rootView;
    this.blockedMemberUsername = blockedMemberUsername;
    this.unblockMemberButton = unblockMemberButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBlockedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBlockedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the row root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.list_item_blocked_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBlockedMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are read from a separate resource class rather than the one supplying the layout.
      // They must still match the ids in this layout for the lookups to succeed.
      id = com.magic828.magic828.R.id.blocked_member_username;
      TextView blockedMemberUsername = rootView.findViewById(id);
      if (blockedMemberUsername == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.unblock_member_button;
      TextView unblockMemberButton = rootView.findViewById(id);
      if (unblockMemberButton == null) {
        break missingId;
      }

      return new ListItemBlockedMemberBinding((ConstraintLayout) rootView, blockedMemberUsername,
          unblockMemberButton);
    }
    // Runs only after a break; id then holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
