/*
 * Inflates or wraps the list_test_header_layout view tree and holds typed references to its card
 * root, its header text view and its arrow image. Both inflate overloads end in bind. bind looks
 * up each child by id and throws a NullPointerException naming the first id it cannot find. The
 * category card reference is the root itself, so no lookup is made for it.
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
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListTestHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView reportHistoryHeaderTextView;

  /**
   * Same object as rootView. bind casts the root instead of searching the tree for this card.
   */
  @NonNull
  public final CardView testCategoryHeaderCard;

  @NonNull
  public final AppCompatImageView testHeaderArrowImage;

  private ListTestHeaderLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView reportHistoryHeaderTextView, @NonNull CardView testCategoryHeaderCard,
      @NonNull AppCompatImageView testHeaderArrowImage) {
    this.rootView = rootView;
    this.reportHistoryHeaderTextView = reportHistoryHeaderTextView;
    this.testCategoryHeaderCard = testCategoryHeaderCard;
    this.testHeaderArrowImage = testHeaderArrowImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTestHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTestHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params that suit
    // the parent without adding the view. The view is added below only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_test_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTestHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is set before each lookup. On break it still holds the id that was not found, and the
    // code after the block reports that id.
    missingId: {
      id = R.id.report_history_header_text_view;
      TextView reportHistoryHeaderTextView = rootView.findViewById(id);
      if (reportHistoryHeaderTextView == null) {
        break missingId;
      }

      // The root serves as the category card, so a root that is not a CardView fails here with
      // ClassCastException.
      CardView testCategoryHeaderCard = (CardView) rootView;

      id = R.id.test_header_arrow_image;
      AppCompatImageView testHeaderArrowImage = rootView.findViewById(id);
      if (testHeaderArrowImage == null) {
        break missingId;
      }

      return new ListTestHeaderLayoutBinding((CardView) rootView, reportHistoryHeaderTextView,
          testCategoryHeaderCard, testHeaderArrowImage);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, a layout
    // with the text view but no arrow image gives a message naming test_header_arrow_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
