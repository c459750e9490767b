/*
 * Binds the list_item_stream layout: a ConstraintLayout root plus an icon image and a title text
 * found by id. The inflate overloads build the tree and hand it to bind, which does the lookups
 * and stores the results in final fields; the root also serves as multiStreamBackground.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemStreamBinding implements ViewBinding {
  /**
   * Same object as multiStreamBackground; both come from one cast of the tree root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ConstraintLayout multiStreamBackground;

  @NonNull
  public final TextView titleTextView;

  private ListItemStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull ConstraintLayout multiStreamBackground,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.multiStreamBackground = multiStreamBackground;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach, so the returned view is the new ConstraintLayout; it
   * is added to parent only when attachToParent is true.
   */
  @NonNull
  public static ListItemStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStreamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order sets which id is reported: if both ids are absent, the error names
    // icon_image_view.
    missingId: {
      id = R.id.icon_image_view;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so it can never trigger the missing-view
      // error. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout multiStreamBackground = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ListItemStreamBinding((ConstraintLayout) rootView, iconImageView,
          multiStreamBackground, titleTextView);
    }
    // id is assigned before every break, so it holds the constant of the view just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
