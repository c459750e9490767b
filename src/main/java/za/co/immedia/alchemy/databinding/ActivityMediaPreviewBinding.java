/*
 * Binds the media preview screen, where a toolbar, an image view, a video view, an
 * EmojiconEditText for the caption and a send button sit under a CoordinatorLayout root. inflate
 * builds the view tree from the layout resource and hands its root to bind. bind resolves eight
 * child views by id in a fixed order and passes them, with the root, to the private constructor.
 * Lookup stops at the first missing id and reports it through a NullPointerException, so callers
 * get either a binding whose fields are all non-null or an exception.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import za.co.immedia.alchemy.R;

public final class ActivityMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout activityChatMediaPreview;

  @NonNull
  public final Toolbar activityChatPreviewToolbar;

  @NonNull
  public final AppCompatImageView activityMediaPreviewImageView;

  @NonNull
  public final LinearLayout activityMediaPreviewTextLayout;

  @NonNull
  public final VideoView activityMediaPreviewVideoView;

  @NonNull
  public final RelativeLayout idCaptionContainer;

  @NonNull
  public final EmojiconEditText idCaptionEditText;

  @NonNull
  public final AppCompatImageButton sendFloatingActionButton;

  /**
   * Argument order must match the call in bind. Two parameters share the RelativeLayout type, so
   * swapping them would still compile but would give each field the wrong view.
   */
  private ActivityMediaPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout activityChatMediaPreview, @NonNull Toolbar activityChatPreviewToolbar,
      @NonNull AppCompatImageView activityMediaPreviewImageView,
      @NonNull LinearLayout activityMediaPreviewTextLayout,
      @NonNull VideoView activityMediaPreviewVideoView, @NonNull RelativeLayout idCaptionContainer,
      @NonNull EmojiconEditText idCaptionEditText,
      @NonNull AppCompatImageButton sendFloatingActionButton) {
    this.rootView = rootView;
    this.activityChatMediaPreview = activityChatMediaPreview;
    this.activityChatPreviewToolbar = activityChatPreviewToolbar;
    this.activityMediaPreviewImageView = activityMediaPreviewImageView;
    this.activityMediaPreviewTextLayout = activityMediaPreviewTextLayout;
    this.activityMediaPreviewVideoView = activityMediaPreviewVideoView;
    this.idCaptionContainer = idCaptionContainer;
    this.idCaptionEditText = idCaptionEditText;
    this.sendFloatingActionButton = sendFloatingActionButton;
  }

  /**
   * Returns the root passed to bind, typed as CoordinatorLayout rather than View because bind has
   * already cast it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is acceptable here only because attaching is not requested.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is this layout's root even when a parent is given.
    // The parent is still used for layout params during inflation.
    View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
    if (attachToParent) {
      // Adding the view by hand gives the same result as inflating with attach true, but keeps the
      // root in hand for bind. A null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order only decides which id is reported when several are missing: the first
    // absent one in this sequence wins.
    missingId: {
      id = R.id.activity_chat_media_preview;
      RelativeLayout activityChatMediaPreview = rootView.findViewById(id);
      if (activityChatMediaPreview == null) {
        break missingId;
      }

      id = R.id.activity_chat_preview_toolbar;
      Toolbar activityChatPreviewToolbar = rootView.findViewById(id);
      if (activityChatPreviewToolbar == null) {
        break missingId;
      }

      id = R.id.activity_media_preview_image_view;
      AppCompatImageView activityMediaPreviewImageView = rootView.findViewById(id);
      if (activityMediaPreviewImageView == null) {
        break missingId;
      }

      id = R.id.activity_media_preview_text_layout;
      LinearLayout activityMediaPreviewTextLayout = rootView.findViewById(id);
      if (activityMediaPreviewTextLayout == null) {
        break missingId;
      }

      id = R.id.activity_media_preview_video_view;
      VideoView activityMediaPreviewVideoView = rootView.findViewById(id);
      if (activityMediaPreviewVideoView == null) {
        break missingId;
      }

      id = R.id.id_caption_container;
      RelativeLayout idCaptionContainer = rootView.findViewById(id);
      if (idCaptionContainer == null) {
        break missingId;
      }

      id = R.id.id_caption_edit_text;
      // findViewById returns a generic type that is cast to the declared class on assignment. A
      // view with this id but a different class throws ClassCastException rather than taking the
      // missing-id path.
      EmojiconEditText idCaptionEditText = rootView.findViewById(id);
      if (idCaptionEditText == null) {
        break missingId;
      }

      id = R.id.send_floating_action_button;
      AppCompatImageButton sendFloatingActionButton = rootView.findViewById(id);
      if (sendFloatingActionButton == null) {
        break missingId;
      }

      // The root cast requires the inflated layout to have a CoordinatorLayout at its top.
      return new ActivityMediaPreviewBinding((CoordinatorLayout) rootView, activityChatMediaPreview,
          activityChatPreviewToolbar, activityMediaPreviewImageView, activityMediaPreviewTextLayout,
          activityMediaPreviewVideoView, idCaptionContainer, idCaptionEditText,
          sendFloatingActionButton);
    }
    // Reached only after a break, so id holds the failing lookup. getResourceName throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
