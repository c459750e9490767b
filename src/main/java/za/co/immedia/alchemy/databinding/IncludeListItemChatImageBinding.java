/*
 * Holds typed references to the rounded image and the video overlay image inside the chat image
 * layout, whose root is a FrameLayout. The inflate overloads create that layout and hand its root
 * to bind. bind resolves both children by ID and throws NullPointerException naming the first one
 * that is absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.RoundedImageView;

public final class IncludeListItemChatImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView listItemChatImageView;

  @NonNull
  public final ImageView listItemChatVideoOverlay;

  private IncludeListItemChatImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView listItemChatImageView,
      @NonNull ImageView listItemChatVideoOverlay) {
    this.rootView = rootView;
    this.listItemChatImageView = listItemChatImageView;
    this.listItemChatVideoOverlay = listItemChatVideoOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListItemChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListItemChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand rather than by the inflater, so the method returns the layout
    // root even when attaching. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.include_list_item_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListItemChatImageBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so breaking out of this block leaves id set to
    // the view that was missing.
    missingId: {
      id = R.id.list_item_chat_image_view;
      RoundedImageView listItemChatImageView = rootView.findViewById(id);
      if (listItemChatImageView == null) {
        break missingId;
      }

      id = R.id.list_item_chat_video_overlay;
      ImageView listItemChatVideoOverlay = rootView.findViewById(id);
      if (listItemChatVideoOverlay == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new IncludeListItemChatImageBinding((FrameLayout) rootView, listItemChatImageView, listItemChatVideoOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
