/*
 * Holds typed references to the icon image and the file-name text inside the chat file-preview
 * layout, whose root is a LinearLayout. Both inflate overloads create the layout and pass its root
 * to bind. bind looks up each required child by ID and builds the holder only when all of them are
 * found; otherwise it throws with the missing ID's resource name.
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

import za.co.immedia.alchemy.R;

public final class IncludeListItemChatFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listItemChatFileIconImageView;

  @NonNull
  public final TextView listItemChatFileNameTextView;

  private IncludeListItemChatFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listItemChatFileIconImageView,
      @NonNull TextView listItemChatFileNameTextView) {
    this.rootView = rootView;
    this.listItemChatFileIconImageView = listItemChatFileIconImageView;
    this.listItemChatFileNameTextView = listItemChatFileNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListItemChatFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListItemChatFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout parameters. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_list_item_chat_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListItemChatFilePreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID that was not found,
    // and that ID is turned into the exception message.
    missingId: {
      id = R.id.list_item_chat_file_icon_image_view;
      ImageView listItemChatFileIconImageView = rootView.findViewById(id);
      if (listItemChatFileIconImageView == null) {
        break missingId;
      }

      id = R.id.list_item_chat_file_name_text_view;
      TextView listItemChatFileNameTextView = rootView.findViewById(id);
      if (listItemChatFileNameTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new IncludeListItemChatFilePreviewBinding((LinearLayout) rootView, listItemChatFileIconImageView, listItemChatFileNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
