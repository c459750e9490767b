/*
 * Holds typed references to the parts of the username row: the avatar image, the avatar text, the
 * loading indicator and the layout around them, plus the trusted-user icon and the username text,
 * all under a LinearLayout root. inflate builds the layout and passes its root to bind. bind
 * resolves the six children in declaration order and constructs the holder only when every one is
 * found.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.RoundedImageView;

/**
 * Every public field is non-null once construction succeeds, because bind returns only after all
 * six lookups pass.
 */
public final class IncludeListItemUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final TextView avatarTextView;

  @NonNull
  public final AppCompatImageView listItemChatTrustedUserIconImage;

  @NonNull
  public final TextView listItemChatUsernameTextView;

  @NonNull
  public final ProgressBar profileAvatarLoadingIndicator;

  @NonNull
  public final RelativeLayout profileAvatarParentLayout;

  private IncludeListItemUsernameBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImageView,
      @NonNull TextView avatarTextView,
      @NonNull AppCompatImageView listItemChatTrustedUserIconImage,
      @NonNull TextView listItemChatUsernameTextView,
      @NonNull ProgressBar profileAvatarLoadingIndicator,
      @NonNull RelativeLayout profileAvatarParentLayout) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.avatarTextView = avatarTextView;
    this.listItemChatTrustedUserIconImage = listItemChatTrustedUserIconImage;
    this.listItemChatUsernameTextView = listItemChatUsernameTextView;
    this.profileAvatarLoadingIndicator = profileAvatarLoadingIndicator;
    this.profileAvatarParentLayout = profileAvatarParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListItemUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListItemUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the layout root, and the parent only
    // shapes its layout parameters. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.include_list_item_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListItemUsernameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so a break at any step leaves id set to that
    // missing view. For example, a layout lacking only the progress bar stops at the fifth lookup
    // and reports profile_avatar_loading_indicator.
    missingId: {
      id = R.id.avatar_image_view;
      RoundedImageView avatarImageView = rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatar_text_view;
      TextView avatarTextView = rootView.findViewById(id);
      if (avatarTextView == null) {
        break missingId;
      }

      id = R.id.list_item_chat_trusted_user_icon_image;
      AppCompatImageView listItemChatTrustedUserIconImage = rootView.findViewById(id);
      if (listItemChatTrustedUserIconImage == null) {
        break missingId;
      }

      id = R.id.list_item_chat_username_text_view;
      TextView listItemChatUsernameTextView = rootView.findViewById(id);
      if (listItemChatUsernameTextView == null) {
        break missingId;
      }

      id = R.id.profile_avatar_loading_indicator;
      ProgressBar profileAvatarLoadingIndicator = rootView.findViewById(id);
      if (profileAvatarLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.profile_avatar_parent_layout;
      RelativeLayout profileAvatarParentLayout = rootView.findViewById(id);
      if (profileAvatarParentLayout == null) {
        break missingId;
      }

      // All six children were found at this point. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new IncludeListItemUsernameBinding((LinearLayout) rootView, avatarImageView, avatarTextView, listItemChatTrustedUserIconImage, listItemChatUsernameTextView, profileAvatarLoadingIndicator, profileAvatarParentLayout);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
