/*
 * Wraps the inflated news list item so callers get typed references to its card, title, date,
 * description and image views instead of looking each one up by id. Both inflate overloads build
 * the view tree from the layout and pass it to bind, the one place that resolves every child and
 * then either builds the binding or throws. The root is itself the card, so getRoot and
 * listItemNewsCardView return the same object. Only the data container may be null; every other
 * field is non-null once bind returns.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemNewsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView listItemNewsCardView;

  @NonNull
  public final TextView listItemNewsDateTextView;

  @NonNull
  public final TextView listItemNewsDescriptionTextView;

  @NonNull
  public final AppCompatImageView listItemNewsImageView;

  @NonNull
  public final TextView listItemNewsTitleTextView;

  /**
   * Null when the inflated layout has no view with this id, so callers must check it before use;
   * bind does not treat its absence as an error.
   */
  @Nullable
  public final LinearLayout newsRecyclerViewData;

  private ListItemNewsBinding(@NonNull CardView rootView, @NonNull CardView listItemNewsCardView,
      @NonNull TextView listItemNewsDateTextView,
      @NonNull TextView listItemNewsDescriptionTextView,
      @NonNull AppCompatImageView listItemNewsImageView,
      @NonNull TextView listItemNewsTitleTextView, @Nullable LinearLayout newsRecyclerViewData) {
    this.rootView = rootView;
    this.listItemNewsCardView = listItemNewsCardView;
    this.listItemNewsDateTextView = listItemNewsDateTextView;
    this.listItemNewsDescriptionTextView = listItemNewsDescriptionTextView;
    this.listItemNewsImageView = listItemNewsImageView;
    this.listItemNewsTitleTextView = listItemNewsTitleTextView;
    this.newsRecyclerViewData = newsRecyclerViewData;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params for the
    // root without adding it; the add is done explicitly below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a layout whose top element is not a CardView
      // fails here with ClassCastException before any id is checked.
      CardView listItemNewsCardView = (CardView) rootView;

      id = R.id.list_item_news_date_text_view;
      TextView listItemNewsDateTextView = rootView.findViewById(id);
      if (listItemNewsDateTextView == null) {
        break missingId;
      }

      id = R.id.list_item_news_description_text_view;
      TextView listItemNewsDescriptionTextView = rootView.findViewById(id);
      if (listItemNewsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.list_item_news_image_view;
      AppCompatImageView listItemNewsImageView = rootView.findViewById(id);
      if (listItemNewsImageView == null) {
        break missingId;
      }

      id = R.id.list_item_news_title_text_view;
      TextView listItemNewsTitleTextView = rootView.findViewById(id);
      if (listItemNewsTitleTextView == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      LinearLayout newsRecyclerViewData = rootView.findViewById(R.id.news_recycler_view_data);

      return new ListItemNewsBinding((CardView) rootView, listItemNewsCardView,
          listItemNewsDateTextView, listItemNewsDescriptionTextView, listItemNewsImageView,
          listItemNewsTitleTextView, newsRecyclerViewData);
    }
    // Reached only through a break, and id still holds the last id assigned, so a missing title
    // view, for example, reports the title view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
