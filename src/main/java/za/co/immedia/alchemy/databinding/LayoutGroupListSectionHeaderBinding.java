/*
 * Binds a section-header layout: bind finds an arrow image and a title text by id below a
 * ConstraintLayout root and stores them with the root. The root is returned by getRoot and also
 * kept as sectionHeader. Lookups run in order, and the first absent view stops binding with an
 * error naming its id.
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

public final class LayoutGroupListSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemGenreArrow;

  /**
   * Same object as the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout sectionHeader;

  @NonNull
  public final TextView textviewSectionHeader;

  private LayoutGroupListSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemGenreArrow, @NonNull ConstraintLayout sectionHeader,
      @NonNull TextView textviewSectionHeader) {
    this.rootView = rootView;
    this.listItemGenreArrow = listItemGenreArrow;
    this.sectionHeader = sectionHeader;
    this.textviewSectionHeader = textviewSectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no LayoutParams from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_group_list_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupListSectionHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the thrown message names the first one missing. For
    // example, if the arrow image is found but the title is not, the message names
    // textview_section_header.
    int id;
    missingId: {
      id = R.id.list_item_genre_arrow;
      ImageView listItemGenreArrow = rootView.findViewById(id);
      if (listItemGenreArrow == null) {
        break missingId;
      }

      ConstraintLayout sectionHeader = (ConstraintLayout) rootView;

      id = R.id.textview_section_header;
      TextView textviewSectionHeader = rootView.findViewById(id);
      if (textviewSectionHeader == null) {
        break missingId;
      }

      return new LayoutGroupListSectionHeaderBinding((ConstraintLayout) rootView, listItemGenreArrow,
          sectionHeader, textviewSectionHeader);
    }
    // getResourceName gives the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
