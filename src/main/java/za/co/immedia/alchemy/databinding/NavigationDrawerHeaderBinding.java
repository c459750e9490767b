/*
 * Inflates or binds the navigation_drawer_header layout. It exposes the FrameLayout root as
 * headerView, plus a profile image, a profile name text and a profile number text found by id.
 * bind casts the root first, then looks up the three children in order, and throws a
 * NullPointerException naming the first id it cannot find. The inflate overloads both return
 * through bind.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class NavigationDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout headerView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileNumber;

  private NavigationDrawerHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout headerView, @NonNull ImageView profileImage,
      @NonNull TextView profileName, @NonNull TextView profileNumber) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.profileNumber = profileNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit that
    // parent. The addView below is the attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before missing children are checked.
      FrameLayout headerView = (FrameLayout) rootView;

      // id is updated ahead of each search, so the code after the block can report which one
      // failed.
      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      // If only the number text is missing, id stays at profile_number and the message names it.
      id = R.id.profile_number;
      TextView profileNumber = rootView.findViewById(id);
      if (profileNumber == null) {
        break missingId;
      }

      return new NavigationDrawerHeaderBinding((FrameLayout) rootView, headerView, profileImage,
          profileName, profileNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
