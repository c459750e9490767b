/*
 * Builds or wraps the media_notification_layout tree, a RelativeLayout with an image, a message
 * text and a play button, and keeps typed references to those three children. The inflate
 * overloads feed into bind. bind checks the children in the order image, message, button and
 * reports the first absent one by resource name through a NullPointerException. No binding object
 * exists unless all three views are found.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class MediaNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView notificationImage;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final Button notificationPlayBtn;

  private MediaNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView notificationImage, @NonNull TextView notificationMessage,
      @NonNull Button notificationPlayBtn) {
    this.rootView = rootView;
    this.notificationImage = notificationImage;
    this.notificationMessage = notificationMessage;
    this.notificationPlayBtn = notificationPlayBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. addView below does that when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.media_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaNotificationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // A labelled block lets any failed lookup jump straight to the error code with the current id.
    missingId: {
      id = R.id.notification_image;
      AppCompatImageView notificationImage = rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = rootView.findViewById(id);
      if (notificationMessage == null) {
        break missingId;
      }

      // Last required child. If the image and message exist but the button does not, id stays at
      // notification_play_btn and the error names it.
      id = R.id.notification_play_btn;
      Button notificationPlayBtn = rootView.findViewById(id);
      if (notificationPlayBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MediaNotificationLayoutBinding((RelativeLayout) rootView, notificationImage,
          notificationMessage, notificationPlayBtn);
    }
    // The numeric id is turned into its package:id/name string so the exception identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
