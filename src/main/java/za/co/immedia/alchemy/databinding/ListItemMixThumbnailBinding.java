/*
 * Gives typed, final references to the eighteen child views of a list item whose layout root is a
 * MaterialCardView, so callers read fields instead of repeating lookups. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up each child by id in a fixed order
 * and constructs the object only after every lookup succeeds. All fields are set once in the
 * private constructor, so an instance stays tied to the one view tree it was built from.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;

public final class ListItemMixThumbnailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView downloadIndicator;

  @NonNull
  public final ConstraintLayout downloadView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView premiumTag;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final ImageView readMoreView;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final TextView sponsoredTag;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView timestampTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ListItemMixThumbnailBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView cancelButton, @NonNull TextView descriptionTextView,
      @NonNull ImageView downloadIndicator, @NonNull ConstraintLayout downloadView,
      @NonNull ConstraintLayout header, @NonNull ImageButton likeButton,
      @NonNull ImageView optionsButton, @NonNull ImageButton playButton,
      @NonNull TextView premiumTag, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView progressTextView, @NonNull ImageView readMoreView,
      @NonNull TextView retryTextView, @NonNull TextView sponsoredTag,
      @NonNull LinearLayout tagContainer, @NonNull ImageView thumbnailImageView,
      @NonNull TextView timestampTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descriptionTextView = descriptionTextView;
    this.downloadIndicator = downloadIndicator;
    this.downloadView = downloadView;
    this.header = header;
    this.likeButton = likeButton;
    this.optionsButton = optionsButton;
    this.playButton = playButton;
    this.premiumTag = premiumTag;
    this.progressIndicator = progressIndicator;
    this.progressTextView = progressTextView;
    this.readMoreView = readMoreView;
    this.retryTextView = retryTextView;
    this.sponsoredTag = sponsoredTag;
    this.tagContainer = tagContainer;
    this.thumbnailImageView = thumbnailImageView;
    this.timestampTextView = timestampTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMixThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's own
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMixThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the card itself instead of the
    // parent, so bind always receives the layout root. Passing parent still lets the root's layout
    // parameters be created.
    View root = inflater.inflate(R.layout.list_item_mix_thumbnail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the card at the layout root. It throws NullPointerException naming the
   * first missing child id, or ClassCastException if the root or a child has another type.
   */
  @NonNull
  public static ListItemMixThumbnailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    // The lookups run in this order, so when several ids are absent only the first one in this
    // sequence is reported.
    missingId: {
      // This id is read from the com.rajat.pdfviewer R class rather than the app's own R. The
      // lookup still searches rootView's tree for whichever view carries that integer id.
      id = com.rajat.pdfviewer.R.id.cancel_button;
      // findViewById searches rootView and its descendants. A view found under this id with an
      // incompatible type fails the cast to the local's type with ClassCastException before the
      // null check is reached.
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.downloadIndicator;
      ImageView downloadIndicator = rootView.findViewById(id);
      if (downloadIndicator == null) {
        break missingId;
      }

      id = R.id.download_view;
      ConstraintLayout downloadView = rootView.findViewById(id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.options_button;
      ImageView optionsButton = rootView.findViewById(id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      TextView premiumTag = rootView.findViewById(id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = rootView.findViewById(id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.read_more_view;
      ImageView readMoreView = rootView.findViewById(id);
      if (readMoreView == null) {
        break missingId;
      }

      id = R.id.retry_text_view;
      TextView retryTextView = rootView.findViewById(id);
      if (retryTextView == null) {
        break missingId;
      }

      id = R.id.sponsored_tag;
      TextView sponsoredTag = rootView.findViewById(id);
      if (sponsoredTag == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_view;
      ImageView thumbnailImageView = rootView.findViewById(id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.timestamp_text_view;
      TextView timestampTextView = rootView.findViewById(id);
      if (timestampTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, so every @NonNull field is
      // filled.
      return new ListItemMixThumbnailBinding((MaterialCardView) rootView, cancelButton,
          descriptionTextView, downloadIndicator, downloadView, header, likeButton, optionsButton,
          playButton, premiumTag, progressIndicator, progressTextView, readMoreView, retryTextView,
          sponsoredTag, tagContainer, thumbnailImageView, timestampTextView, titleTextView);
    }
    // getResourceName gives the full package:type/entry form; for example, a missing header view
    // yields a name ending in id/header. It throws Resources.NotFoundException if id has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
