/*
 * Binds the cm_message_bubble layout, a message bubble with an emoji-capable text, an attachment
 * icon, an attachment preview image and an included username section. inflate builds the tree and
 * passes its root to bind. bind resolves the four children in order. For the included section it
 * wraps the found view in its own IncludeListItemUsernameBinding, so callers reach those nested
 * views through usernameLayout. A missing required view stops binding with a NullPointerException
 * naming its ID.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.RoundedImageView;

public final class CmMessageBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView attachmentIconImageView;

  @NonNull
  public final RoundedImageView attachmentPreviewImageView;

  @NonNull
  public final EmojiTextView messageTextView;

  /**
   * Holds a nested binding for the included section, not the included view itself; its root view
   * is reached through that binding.
   */
  @NonNull
  public final IncludeListItemUsernameBinding usernameLayout;

  private CmMessageBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView attachmentIconImageView,
      @NonNull RoundedImageView attachmentPreviewImageView,
      @NonNull EmojiTextView messageTextView,
      @NonNull IncludeListItemUsernameBinding usernameLayout) {
    this.rootView = rootView;
    this.attachmentIconImageView = attachmentIconImageView;
    this.attachmentPreviewImageView = attachmentPreviewImageView;
    this.messageTextView = messageTextView;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmMessageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmMessageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root comes back for binding; attachToParent true then adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_message_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmMessageBubbleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so a break leaves it naming the missing view; with the
    // icon and preview present but messageTextView absent, the exception names that ID.
    missingId: {
      id = com.magic828.magic828.R.id.attachmentIconImageView;
      AppCompatImageView attachmentIconImageView = rootView.findViewById(id);
      if (attachmentIconImageView == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.attachmentPreviewImageView;
      // RoundedImageView is a project view class; the found view is cast to it at assignment, so
      // the layout must declare that type under this ID.
      RoundedImageView attachmentPreviewImageView = rootView.findViewById(id);
      if (attachmentPreviewImageView == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.messageTextView;
      EmojiTextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.usernameLayout;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind call.
      View usernameLayout = rootView.findViewById(id);
      if (usernameLayout == null) {
        break missingId;
      }
      // Only reached once usernameLayout is non-null, so the nested bind always receives a real
      // view from this tree.
      IncludeListItemUsernameBinding binding_usernameLayout = IncludeListItemUsernameBinding.bind(usernameLayout);

      // The cast requires the bubble layout's root to be a ConstraintLayout.
      return new CmMessageBubbleBinding((ConstraintLayout) rootView, attachmentIconImageView,
          attachmentPreviewImageView, messageTextView, binding_usernameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
