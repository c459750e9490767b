/*
 * Binds a chat-group card whose root is a MaterialCardView, resolving a background image, an info
 * layout, member and unread count texts, a logo and a title by id. The root is stored privately
 * and also exposed as chatGroupCardview, so both refer to one object. Lookups run in field order,
 * and the first absent view ends binding with an error naming its id. The cast to MaterialCardView
 * happens after the first lookup.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import za.co.immedia.alchemy.R;

public final class ListItemChatGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chatGroupBackgroundImage;

  /**
   * Same object as rootView; it is set from a cast in bind, not from a lookup.
   */
  @NonNull
  public final MaterialCardView chatGroupCardview;

  @NonNull
  public final LinearLayout chatGroupInfoLayout;

  @NonNull
  public final TextView chatGroupMemberCount;

  @NonNull
  public final ImageView chatGroupTenantLogo;

  @NonNull
  public final TextView chatGroupTitle;

  @NonNull
  public final TextView chatGroupUnreadCount;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private ListItemChatGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView chatGroupBackgroundImage, @NonNull MaterialCardView chatGroupCardview,
      @NonNull LinearLayout chatGroupInfoLayout, @NonNull TextView chatGroupMemberCount,
      @NonNull ImageView chatGroupTenantLogo, @NonNull TextView chatGroupTitle,
      @NonNull TextView chatGroupUnreadCount) {
    this.rootView = rootView;
    this.chatGroupBackgroundImage = chatGroupBackgroundImage;
    this.chatGroupCardview = chatGroupCardview;
    this.chatGroupInfoLayout = chatGroupInfoLayout;
    this.chatGroupMemberCount = chatGroupMemberCount;
    this.chatGroupTenantLogo = chatGroupTenantLogo;
    this.chatGroupTitle = chatGroupTitle;
    this.chatGroupUnreadCount = chatGroupUnreadCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is detached and its root layout attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here. Attaching afterwards keeps the return value as
    // the card root, which bind expects; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_chat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatGroupBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id. For example, if the member count is found but the logo is
    // not, the break leaves chat_group_tenant_logo here and the message names it.
    int id;
    missingId: {
      id = R.id.chat_group_background_image;
      ImageView chatGroupBackgroundImage = rootView.findViewById(id);
      if (chatGroupBackgroundImage == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, and only after the background
      // image was found.
      MaterialCardView chatGroupCardview = (MaterialCardView) rootView;

      id = R.id.chat_group_info_layout;
      LinearLayout chatGroupInfoLayout = rootView.findViewById(id);
      if (chatGroupInfoLayout == null) {
        break missingId;
      }

      id = R.id.chat_group_member_count;
      TextView chatGroupMemberCount = rootView.findViewById(id);
      if (chatGroupMemberCount == null) {
        break missingId;
      }

      id = R.id.chat_group_tenant_logo;
      ImageView chatGroupTenantLogo = rootView.findViewById(id);
      if (chatGroupTenantLogo == null) {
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

      return new ListItemChatGroupBinding((MaterialCardView) rootView, chatGroupBackgroundImage,
          chatGroupCardview, chatGroupInfoLayout, chatGroupMemberCount, chatGroupTenantLogo,
          chatGroupTitle, chatGroupUnreadCount);
    }
    // Turns the int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
