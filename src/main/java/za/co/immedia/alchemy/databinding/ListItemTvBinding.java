/*
 * Binds the list_item_tv layout, a CardView holding a thumbnail image, a title text and an inner
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up the three children by id,
 * uses the card root itself for listItemVideoCardView, and passes everything to the private
 * constructor.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemTvBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView idVideoThumbnail;

  @NonNull
  public final TextView idVideosTitleText;

  /**
   * Not found by id but taken from the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final CardView listItemVideoCardView;

  @NonNull
  public final ConstraintLayout parentContstraint;

  private ListItemTvBinding(@NonNull CardView rootView, @NonNull AppCompatImageView idVideoThumbnail,
      @NonNull TextView idVideosTitleText, @NonNull CardView listItemVideoCardView,
      @NonNull ConstraintLayout parentContstraint) {
    this.rootView = rootView;
    this.idVideoThumbnail = idVideoThumbnail;
    this.idVideosTitleText = idVideosTitleText;
    this.listItemVideoCardView = listItemVideoCardView;
    this.parentContstraint = parentContstraint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does so when asked, which keeps the card as the value
   * passed to bind.
   */
  @NonNull
  public static ListItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_video_thumbnail;
      AppCompatImageView idVideoThumbnail = rootView.findViewById(id);
      if (idVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.id_videos_title_text;
      TextView idVideosTitleText = rootView.findViewById(id);
      if (idVideosTitleText == null) {
        break missingId;
      }

      // The root cast sits between lookups and sets no id, so it can throw only
      // ClassCastException, never the missing-view error.
      CardView listItemVideoCardView = (CardView) rootView;

      // Looked up last; if both it and the thumbnail are missing, only the thumbnail id is
      // reported.
      id = R.id.parent_contstraint;
      ConstraintLayout parentContstraint = rootView.findViewById(id);
      if (parentContstraint == null) {
        break missingId;
      }

      return new ListItemTvBinding((CardView) rootView, idVideoThumbnail, idVideosTitleText,
          listItemVideoCardView, parentContstraint);
    }
    // id still holds the constant from the failed lookup, for example id_videos_title_text when
    // the thumbnail exists but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
