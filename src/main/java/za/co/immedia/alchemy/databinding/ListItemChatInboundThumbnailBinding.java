/*
 * Holds typed references to the views of a layout inflated from
 * R.layout.list_item_chat_inbound_thumbnail. The inflate overloads create the view and pass it to
 * bind, which finds each required child by id in a fixed order. bind throws on the first child it
 * cannot find. Two included sections, the username header and the image message area, are each
 * stored as their own nested binding, made from the view found under their id. Fields are final
 * and assigned only in the private constructor.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemChatInboundThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final IncludeListItemUsernameBinding chatBubbleUsernameHeader;

  /**
   * Holds a nested binding rather than a view; its views are reached through that binding.
   */
  @NonNull
  public final IncludeListItemChatImageBinding imageMessageLayout;

  @NonNull
  public final LinearLayout includeReactionsLayout;

  /**
   * Filled from the root cast in bind, so it is the same object as the one getRoot returns.
   */
  @NonNull
  public final LinearLayout listItemChatLayout;

  @NonNull
  public final TextView listItemChatMessageTextView;

  @NonNull
  public final TextView listItemChatTimeTextView;

  @NonNull
  public final LinearLayout parentBubble;

  @NonNull
  public final LinearLayout reactionsLayout;

  private ListItemChatInboundThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout,
      @NonNull IncludeListItemUsernameBinding chatBubbleUsernameHeader,
      @NonNull IncludeListItemChatImageBinding imageMessageLayout,
      @NonNull LinearLayout includeReactionsLayout, @NonNull LinearLayout listItemChatLayout,
      @NonNull TextView listItemChatMessageTextView, @NonNull TextView listItemChatTimeTextView,
      @NonNull LinearLayout parentBubble, @NonNull LinearLayout reactionsLayout) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.chatBubbleUsernameHeader = chatBubbleUsernameHeader;
    this.imageMessageLayout = imageMessageLayout;
    this.includeReactionsLayout = includeReactionsLayout;
    this.listItemChatLayout = listItemChatLayout;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.listItemChatTimeTextView = listItemChatTimeTextView;
    this.parentBubble = parentBubble;
    this.reactionsLayout = reactionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatInboundThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatInboundThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent only gives the root fitting layout
    // params, and root stays the inflated view itself.
    View root = inflater.inflate(R.layout.list_item_chat_inbound_thumbnail, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatInboundThumbnailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves through this label, skipping later checks and the return.
    missingId: {
      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = rootView.findViewById(id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.chat_bubble_username_header;
      View chatBubbleUsernameHeader = rootView.findViewById(id);
      if (chatBubbleUsernameHeader == null) {
        break missingId;
      }
      // The header binding is built before image_message_layout is looked up; if that later lookup
      // fails, this binding is dropped and the exception is thrown.
      IncludeListItemUsernameBinding binding_chatBubbleUsernameHeader = IncludeListItemUsernameBinding.bind(chatBubbleUsernameHeader);

      id = R.id.image_message_layout;
      View imageMessageLayout = rootView.findViewById(id);
      if (imageMessageLayout == null) {
        break missingId;
      }
      // Same pattern as the header: only a non-null include root reaches
      // IncludeListItemChatImageBinding.bind.
      IncludeListItemChatImageBinding binding_imageMessageLayout = IncludeListItemChatImageBinding.bind(imageMessageLayout);

      id = R.id.include_reactions_layout;
      LinearLayout includeReactionsLayout = rootView.findViewById(id);
      if (includeReactionsLayout == null) {
        break missingId;
      }

      // No id lookup is needed here; a root that is not a LinearLayout raises ClassCastException.
      LinearLayout listItemChatLayout = (LinearLayout) rootView;

      id = R.id.list_item_chat_message_text_view;
      TextView listItemChatMessageTextView = rootView.findViewById(id);
      if (listItemChatMessageTextView == null) {
        break missingId;
      }

      id = R.id.list_item_chat_time_text_view;
      TextView listItemChatTimeTextView = rootView.findViewById(id);
      if (listItemChatTimeTextView == null) {
        break missingId;
      }

      id = R.id.parent_bubble;
      LinearLayout parentBubble = rootView.findViewById(id);
      if (parentBubble == null) {
        break missingId;
      }

      id = R.id.reactions_layout;
      LinearLayout reactionsLayout = rootView.findViewById(id);
      if (reactionsLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with both nested bindings placed after
      // bubbleLayout.
      return new ListItemChatInboundThumbnailBinding((LinearLayout) rootView, bubbleLayout,
          binding_chatBubbleUsernameHeader, binding_imageMessageLayout, includeReactionsLayout,
          listItemChatLayout, listItemChatMessageTextView, listItemChatTimeTextView, parentBubble,
          reactionsLayout);
    }
    // id names the first view not found; e.g. if only the image area is absent, the message ends
    // with "<package>:id/image_message_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
