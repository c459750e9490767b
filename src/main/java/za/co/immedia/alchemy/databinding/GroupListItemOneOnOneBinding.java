/*
 * Holds the eight required child views of the group_list_item_one_on_one layout and its
 * ConstraintLayout root. It has the same lookups as GroupListItemBinding, minus the group
 * description, join/leave and mute/unmute image views. inflate inflates the layout and then calls
 * bind. bind checks each id in turn and throws on the first one that is missing, so a constructed
 * instance always has every field filled.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import za.co.immedia.alchemy.R;

public final class GroupListItemOneOnOneBinding implements ViewBinding {
  /**
   * Root view of the item; bind casts the view it receives to this type only once all eight
   * children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatGroupBackgroundImage;

  @NonNull
  public final MaterialCardView chatGroupCardview;

  @NonNull
  public final TextView chatGroupMemberCount;

  @NonNull
  public final TextView chatGroupTitle;

  @NonNull
  public final TextView chatGroupUnreadCount;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivSpeakerIc;

  @NonNull
  public final TextView privatePublicGroupText;

  /**
   * Private, so bind is the only way in, and every argument has been null-checked before it
   * arrives.
   */
  private GroupListItemOneOnOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatGroupBackgroundImage, @NonNull MaterialCardView chatGroupCardview,
      @NonNull TextView chatGroupMemberCount, @NonNull TextView chatGroupTitle,
      @NonNull TextView chatGroupUnreadCount, @NonNull ImageView imageView3,
      @NonNull ImageView ivSpeakerIc, @NonNull TextView privatePublicGroupText) {
    this.rootView = rootView;
    this.chatGroupBackgroundImage = chatGroupBackgroundImage;
    this.chatGroupCardview = chatGroupCardview;
    this.chatGroupMemberCount = chatGroupMemberCount;
    this.chatGroupTitle = chatGroupTitle;
    this.chatGroupUnreadCount = chatGroupUnreadCount;
    this.imageView3 = imageView3;
    this.ivSpeakerIc = ivSpeakerIc;
    this.privatePublicGroupText = privatePublicGroupText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListItemOneOnOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListItemOneOnOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching, when requested, happens on the next line so that
    // bind still receives the item's own root.
    View root = inflater.inflate(R.layout.group_list_item_one_on_one, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListItemOneOnOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks out of this block with id left on that view's id. Example: if
    // chat_group_cardview is missing, the lookup breaks at the second step and the error names
    // chat_group_cardview, without checking the rest.
    missingId: {
      id = R.id.chat_group_background_image;
      ImageView chatGroupBackgroundImage = rootView.findViewById(id);
      if (chatGroupBackgroundImage == null) {
        break missingId;
      }

      id = R.id.chat_group_cardview;
      MaterialCardView chatGroupCardview = rootView.findViewById(id);
      if (chatGroupCardview == null) {
        break missingId;
      }

      id = R.id.chat_group_member_count;
      TextView chatGroupMemberCount = rootView.findViewById(id);
      if (chatGroupMemberCount == null) {
        break missingId;
      }

      id = R.id.chat_group_title;
      TextView chatGroupTitle = rootView.findViewById(id);
      if (chatGroupTitle == null) {
        break missingId;
      }

      id = R.id.chat_group_unread_count;
      TextView chatGroupUnreadCount = rootView.findViewById(id);
      if (chatGroupUnreadCount == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_speaker_ic;
      ImageView ivSpeakerIc = rootView.findViewById(id);
      if (ivSpeakerIc == null) {
        break missingId;
      }

      id = R.id.private_public_group_text;
      TextView privatePublicGroupText = rootView.findViewById(id);
      if (privatePublicGroupText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all eight
      // lookups have passed.
      return new GroupListItemOneOnOneBinding((ConstraintLayout) rootView, chatGroupBackgroundImage,
          chatGroupCardview, chatGroupMemberCount, chatGroupTitle, chatGroupUnreadCount, imageView3,
          ivSpeakerIc, privatePublicGroupText);
    }
    // Resolves the failed id to its resource name through the root's Resources, so the exception
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces right away as a NullPointerException carrying its name, not later
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
