/*
 * Binds the views of a bottom-sheet profile layout to typed fields so callers reach them without
 * repeated lookups. Either inflate method builds the view tree and hands its root to bind, which
 * resolves each required child by id in field order and fails on the first one absent. The root
 * must be a RelativeLayout; it is stored privately and also exposed as profileBottomSheet. All
 * fields are final and set once in the private constructor, so a binding describes one fixed view
 * tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class LayoutBottomSheetUserProfileBinding implements ViewBinding {
  /**
   * Held apart from the public fields so getRoot can return it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImageView;

  @NonNull
  public final TextView avatarTextView;

  @NonNull
  public final LinearLayout blockMemberButton;

  @NonNull
  public final ProgressBar profileAvatarLoadingIndicator;

  @NonNull
  public final RelativeLayout profileAvatarParentLayout;

  @NonNull
  public final AppCompatImageView profileBannerImage;

  /**
   * Same object as the root; bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout profileBottomSheet;

  @NonNull
  public final RecyclerView profileFieldsRecyclerView;

  @NonNull
  public final AppCompatImageView profileTrustedIconImageView;

  @NonNull
  public final TextView profileUsernameTextView;

  /**
   * Reached only from bind, after every child lookup returned non-null, so no field ends up null.
   */
  private LayoutBottomSheetUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView avatarImageView, @NonNull TextView avatarTextView,
      @NonNull LinearLayout blockMemberButton, @NonNull ProgressBar profileAvatarLoadingIndicator,
      @NonNull RelativeLayout profileAvatarParentLayout,
      @NonNull AppCompatImageView profileBannerImage,
      @NonNull RelativeLayout profileBottomSheet,
      @NonNull RecyclerView profileFieldsRecyclerView,
      @NonNull AppCompatImageView profileTrustedIconImageView,
      @NonNull TextView profileUsernameTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.avatarTextView = avatarTextView;
    this.blockMemberButton = blockMemberButton;
    this.profileAvatarLoadingIndicator = profileAvatarLoadingIndicator;
    this.profileAvatarParentLayout = profileAvatarParentLayout;
    this.profileBannerImage = profileBannerImage;
    this.profileBottomSheet = profileBottomSheet;
    this.profileFieldsRecyclerView = profileFieldsRecyclerView;
    this.profileTrustedIconImageView = profileTrustedIconImageView;
    this.profileUsernameTextView = profileUsernameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's own root layout attributes have nothing to generate
    // LayoutParams from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams match it. Attaching is done separately because
    // inflating with attach set returns the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_user_profile, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetUserProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view not found.
    int id;
    missingId: {
      id = R.id.avatar_image_view;
      AppCompatImageView avatarImageView = rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatar_text_view;
      TextView avatarTextView = rootView.findViewById(id);
      if (avatarTextView == null) {
        break missingId;
      }

      id = R.id.block_member_button;
      LinearLayout blockMemberButton = rootView.findViewById(id);
      if (blockMemberButton == null) {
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

      id = R.id.profile_banner_image;
      AppCompatImageView profileBannerImage = rootView.findViewById(id);
      if (profileBannerImage == null) {
        break missingId;
      }

      // The root is itself the bottom-sheet view; a root of another type throws ClassCastException
      // here.
      RelativeLayout profileBottomSheet = (RelativeLayout) rootView;

      id = R.id.profile_fields_recycler_view;
      RecyclerView profileFieldsRecyclerView = rootView.findViewById(id);
      if (profileFieldsRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_trusted_icon_image_view;
      AppCompatImageView profileTrustedIconImageView = rootView.findViewById(id);
      if (profileTrustedIconImageView == null) {
        break missingId;
      }

      id = R.id.profile_username_text_view;
      TextView profileUsernameTextView = rootView.findViewById(id);
      if (profileUsernameTextView == null) {
        break missingId;
      }

      return new LayoutBottomSheetUserProfileBinding((RelativeLayout) rootView, avatarImageView,
          avatarTextView, blockMemberButton, profileAvatarLoadingIndicator,
          profileAvatarParentLayout, profileBannerImage, profileBottomSheet,
          profileFieldsRecyclerView, profileTrustedIconImageView, profileUsernameTextView);
    }
    // Resolves the numeric id into its package:type/entry name for the message; an id unknown to
    // the resources would throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
