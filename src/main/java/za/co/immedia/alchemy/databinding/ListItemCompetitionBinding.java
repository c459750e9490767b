/*
 * Wraps the competition card row so callers get typed fields for its date, description, title and
 * image views and an optional data container. inflate builds the layout and passes the root to
 * bind, which can also be called on an existing card view. bind requires every view except
 * competitionRecyclerViewData, which is stored even when absent, and throws naming the first
 * missing required ID.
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

public final class ListItemCompetitionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only field allowed to be null; callers must check it before use, since bind stores
   * whatever the lookup returned.
   */
  @Nullable
  public final LinearLayout competitionRecyclerViewData;

  /**
   * Same object as the root, since bind takes the card from the root itself.
   */
  @NonNull
  public final CardView listItemCompetitionCardView;

  @NonNull
  public final TextView listItemCompetitionDateTextView;

  @NonNull
  public final TextView listItemCompetitionDescriptionTextView;

  @NonNull
  public final AppCompatImageView listItemCompetitionImageView;

  @NonNull
  public final TextView listItemCompetitionTitleTextView;

  private ListItemCompetitionBinding(@NonNull CardView rootView,
      @Nullable LinearLayout competitionRecyclerViewData,
      @NonNull CardView listItemCompetitionCardView,
      @NonNull TextView listItemCompetitionDateTextView,
      @NonNull TextView listItemCompetitionDescriptionTextView,
      @NonNull AppCompatImageView listItemCompetitionImageView,
      @NonNull TextView listItemCompetitionTitleTextView) {
    this.rootView = rootView;
    this.competitionRecyclerViewData = competitionRecyclerViewData;
    this.listItemCompetitionCardView = listItemCompetitionCardView;
    this.listItemCompetitionDateTextView = listItemCompetitionDateTextView;
    this.listItemCompetitionDescriptionTextView = listItemCompetitionDescriptionTextView;
    this.listItemCompetitionImageView = listItemCompetitionImageView;
    this.listItemCompetitionTitleTextView = listItemCompetitionTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCompetitionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each required lookup, so a break leaves it naming the first missing view;
    // if both the date and title views are absent, only the date view is reported.
    missingId: {
      // Optional view: may be absent in some layout variants
      id = R.id.competition_recycler_view_data;
      // No null check follows, so a missing view leaves this null instead of ending the block, and
      // id is overwritten by the next lookup, so this ID never reaches the exception message.
      LinearLayout competitionRecyclerViewData = rootView.findViewById(id);

      // The root doubles as the card view; the cast throws ClassCastException if the root is not a
      // CardView.
      CardView listItemCompetitionCardView = (CardView) rootView;

      id = R.id.list_item_competition_date_text_view;
      TextView listItemCompetitionDateTextView = rootView.findViewById(id);
      if (listItemCompetitionDateTextView == null) {
        break missingId;
      }

      id = R.id.list_item_competition_description_text_view;
      TextView listItemCompetitionDescriptionTextView = rootView.findViewById(id);
      if (listItemCompetitionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.list_item_competition_image_view;
      AppCompatImageView listItemCompetitionImageView = rootView.findViewById(id);
      if (listItemCompetitionImageView == null) {
        break missingId;
      }

      id = R.id.list_item_competition_title_text_view;
      TextView listItemCompetitionTitleTextView = rootView.findViewById(id);
      if (listItemCompetitionTitleTextView == null) {
        break missingId;
      }

      return new ListItemCompetitionBinding((CardView) rootView, competitionRecyclerViewData,
          listItemCompetitionCardView, listItemCompetitionDateTextView,
          listItemCompetitionDescriptionTextView, listItemCompetitionImageView,
          listItemCompetitionTitleTextView);
    }
    // Resolves the last ID tried to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
