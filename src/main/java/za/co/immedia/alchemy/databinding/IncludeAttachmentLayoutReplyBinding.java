/*
 * Binds the reply-attachment layout: a LinearLayout root holding an icon, message text, a
 * card-wrapped thumbnail, a second image, an inner ConstraintLayout, a spacer and an included
 * username layout. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves every child by id and binds the include through its own binding class before building
 * this holder. A single missing view stops the whole bind with an exception naming that view's
 * resource, so a holder never has a null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class IncludeAttachmentLayoutReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachmentReplyIconImageView;

  @NonNull
  public final TextView attachmentReplyMessageTextView;

  @NonNull
  public final CardView attachmentReplyThumbnailCardView;

  @NonNull
  public final ImageView attachmentReplyThumbnailImageView;

  @NonNull
  public final AppCompatImageView attachmentReplyTrustedImageView;

  @NonNull
  public final ConstraintLayout contentParentConstraintLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; it is used for its
   * presence and layout.
   */
  @NonNull
  public final View horizontalSpacer;

  /**
   * A nested binding rather than a raw view, giving direct access to the fields of the included
   * username layout without another lookup.
   */
  @NonNull
  public final IncludeListItemUsernameBinding includeListItemUsername;

  private IncludeAttachmentLayoutReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachmentReplyIconImageView,
      @NonNull TextView attachmentReplyMessageTextView,
      @NonNull CardView attachmentReplyThumbnailCardView,
      @NonNull ImageView attachmentReplyThumbnailImageView,
      @NonNull AppCompatImageView attachmentReplyTrustedImageView,
      @NonNull ConstraintLayout contentParentConstraintLayout, @NonNull View horizontalSpacer,
      @NonNull IncludeListItemUsernameBinding includeListItemUsername) {
    this.rootView = rootView;
    this.attachmentReplyIconImageView = attachmentReplyIconImageView;
    this.attachmentReplyMessageTextView = attachmentReplyMessageTextView;
    this.attachmentReplyThumbnailCardView = attachmentReplyThumbnailCardView;
    this.attachmentReplyThumbnailImageView = attachmentReplyThumbnailImageView;
    this.attachmentReplyTrustedImageView = attachmentReplyTrustedImageView;
    this.contentParentConstraintLayout = contentParentConstraintLayout;
    this.horizontalSpacer = horizontalSpacer;
    this.includeListItemUsername = includeListItemUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentLayoutReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentLayoutReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the next step, which
    // dereferences parent, so attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.include_attachment_layout_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentLayoutReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first one that returns null ends the block. If both
      // the icon and the spacer were missing, the message would name only the icon's id.
      id = com.magic828.magic828.R.id.attachment_reply_icon_image_view;
      ImageView attachmentReplyIconImageView = rootView.findViewById(id);
      if (attachmentReplyIconImageView == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.attachment_reply_message_text_view;
      TextView attachmentReplyMessageTextView = rootView.findViewById(id);
      if (attachmentReplyMessageTextView == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.attachment_reply_thumbnail_card_view;
      CardView attachmentReplyThumbnailCardView = rootView.findViewById(id);
      if (attachmentReplyThumbnailCardView == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.attachment_reply_thumbnail_image_view;
      ImageView attachmentReplyThumbnailImageView = rootView.findViewById(id);
      if (attachmentReplyThumbnailImageView == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.attachment_reply_trusted_image_view;
      AppCompatImageView attachmentReplyTrustedImageView = rootView.findViewById(id);
      if (attachmentReplyTrustedImageView == null) {
        break missingId;
      }

      // Unlike the other layouts' parent containers, this ConstraintLayout is a child found by id,
      // not the root, so it must exist inside the tree.
      id = R.id.content_parent_constraint_layout;
      ConstraintLayout contentParentConstraintLayout = rootView.findViewById(id);
      if (contentParentConstraintLayout == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.horizontal_spacer;
      View horizontalSpacer = rootView.findViewById(id);
      if (horizontalSpacer == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.include_list_item_username;
      // The include's outer view is found by its include id first; only then is it handed to the
      // nested bind.
      View includeListItemUsername = rootView.findViewById(id);
      if (includeListItemUsername == null) {
        break missingId;
      }
      // Any failure inside the nested bind comes from that call, not from the missing-view path
      // below, so its message reflects the included layout's own ids.
      IncludeListItemUsernameBinding binding_includeListItemUsername = IncludeListItemUsernameBinding.bind(includeListItemUsername);

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // LinearLayout surfaces as a ClassCastException here.
      return new IncludeAttachmentLayoutReplyBinding((LinearLayout) rootView,
          attachmentReplyIconImageView, attachmentReplyMessageTextView,
          attachmentReplyThumbnailCardView, attachmentReplyThumbnailImageView,
          attachmentReplyTrustedImageView, contentParentConstraintLayout, horizontalSpacer,
          binding_includeListItemUsername);
    }
    // Runs only after a break, with id still holding the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
