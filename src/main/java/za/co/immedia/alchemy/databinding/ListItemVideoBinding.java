/*
 * Wraps one list_item_video card so callers can reach its date, description and status texts, its
 * image view and its image button through final fields. inflate creates the tree from the
 * list_item_video layout and passes it to bind, and bind may also be called directly on a tree
 * that already exists. bind casts the root to CardView, looks up the five children by id in a
 * fixed order, and throws a NullPointerException naming the first id it cannot find. The card root
 * is exposed twice, through getRoot and through listItemVideoCardView.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind supplies it by casting the root.
   */
  @NonNull
  public final CardView listItemVideoCardView;

  @NonNull
  public final TextView listItemVideoDateTextView;

  @NonNull
  public final TextView listItemVideoDescriptionTextView;

  @NonNull
  public final AppCompatImageView listItemVideoImageView;

  /**
   * Declared as AppCompatImageButton, so the view with this id must be that type or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton listItemVideoPlayBackground;

  @NonNull
  public final TextView listItemVideoStatusText;

  /**
   * Takes only views that bind has already found; nothing here checks for null.
   */
  private ListItemVideoBinding(@NonNull CardView rootView,
      @NonNull CardView listItemVideoCardView, @NonNull TextView listItemVideoDateTextView,
      @NonNull TextView listItemVideoDescriptionTextView,
      @NonNull AppCompatImageView listItemVideoImageView,
      @NonNull AppCompatImageButton listItemVideoPlayBackground,
      @NonNull TextView listItemVideoStatusText) {
    this.rootView = rootView;
    this.listItemVideoCardView = listItemVideoCardView;
    this.listItemVideoDateTextView = listItemVideoDateTextView;
    this.listItemVideoDescriptionTextView = listItemVideoDescriptionTextView;
    this.listItemVideoImageView = listItemVideoImageView;
    this.listItemVideoPlayBackground = listItemVideoPlayBackground;
    this.listItemVideoStatusText = listItemVideoStatusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the card's own layout_* attributes are not resolved against any container, and
   * the card is not attached anywhere.
   */
  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view as the card, which bind casts;
   * attaching, when requested, happens afterwards through addView.
   */
  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order: date, description, image, play button, status. For example, a
    // tree that lacks both the image view and the status text reports only
    // list_item_video_image_view, since the block is left at the first failure.
    missingId: {
      CardView listItemVideoCardView = (CardView) rootView;

      id = R.id.list_item_video_date_text_view;
      TextView listItemVideoDateTextView = rootView.findViewById(id);
      if (listItemVideoDateTextView == null) {
        break missingId;
      }

      id = R.id.list_item_video_description_text_view;
      TextView listItemVideoDescriptionTextView = rootView.findViewById(id);
      if (listItemVideoDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.list_item_video_image_view;
      AppCompatImageView listItemVideoImageView = rootView.findViewById(id);
      if (listItemVideoImageView == null) {
        break missingId;
      }

      id = R.id.list_item_video_play_background;
      AppCompatImageButton listItemVideoPlayBackground = rootView.findViewById(id);
      if (listItemVideoPlayBackground == null) {
        break missingId;
      }

      id = R.id.list_item_video_status_text;
      TextView listItemVideoStatusText = rootView.findViewById(id);
      if (listItemVideoStatusText == null) {
        break missingId;
      }

      return new ListItemVideoBinding((CardView) rootView, listItemVideoCardView,
          listItemVideoDateTextView, listItemVideoDescriptionTextView, listItemVideoImageView,
          listItemVideoPlayBackground, listItemVideoStatusText);
    }
    // Turns the int id into its full resource name so the message names the view, not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
