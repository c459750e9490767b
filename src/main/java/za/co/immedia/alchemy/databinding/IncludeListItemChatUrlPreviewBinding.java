/*
 * Holds typed references to the title, description and image of a URL preview inside a
 * LinearLayout root. inflate creates the layout, optionally adds it to a parent, and always goes
 * through bind. bind checks the three children in a fixed order (description, image, title) and
 * builds the holder only when all three are found. Otherwise it reports the first missing one by
 * resource name.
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

public final class IncludeListItemChatUrlPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView urlPreviewDescriptionTextView;

  @NonNull
  public final ImageView urlPreviewImageView;

  @NonNull
  public final TextView urlPreviewTitleTextView;

  private IncludeListItemChatUrlPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView urlPreviewDescriptionTextView,
      @NonNull ImageView urlPreviewImageView,
      @NonNull TextView urlPreviewTitleTextView) {
    this.rootView = rootView;
    this.urlPreviewDescriptionTextView = urlPreviewDescriptionTextView;
    this.urlPreviewImageView = urlPreviewImageView;
    this.urlPreviewTitleTextView = urlPreviewTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListItemChatUrlPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListItemChatUrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned view as
    // the layout's root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_list_item_chat_url_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListItemChatUrlPreviewBinding bind(@NonNull View rootView) {
    int id;
    // If both the image and the title are missing, only the image is named, because the search
    // stops at the first null and id still holds that view's ID.
    missingId: {
      id = R.id.url_preview_description_text_view;
      TextView urlPreviewDescriptionTextView = rootView.findViewById(id);
      if (urlPreviewDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.url_preview_image_view;
      ImageView urlPreviewImageView = rootView.findViewById(id);
      if (urlPreviewImageView == null) {
        break missingId;
      }

      id = R.id.url_preview_title_text_view;
      TextView urlPreviewTitleTextView = rootView.findViewById(id);
      if (urlPreviewTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new IncludeListItemChatUrlPreviewBinding((LinearLayout) rootView, urlPreviewDescriptionTextView, urlPreviewImageView, urlPreviewTitleTextView);
    }
    // getResourceName converts the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
