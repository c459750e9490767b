/*
 * Binds a grid cell made of an EmojiTextView and a view with id selection_underline inside a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the two children by id
 * and throws a NullPointerException naming whichever is missing first. bind then casts the root to
 * ConstraintLayout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class GridItemReactionOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiTextView emojiTextView;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View selectionUnderline;

  private GridItemReactionOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiTextView emojiTextView, @NonNull View selectionUnderline) {
    this.rootView = rootView;
    this.emojiTextView = emojiTextView;
    this.selectionUnderline = selectionUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemReactionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the cell detached with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemReactionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so parent only supplies layout params; addView
    // below attaches, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_reaction_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemReactionOptionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.emoji_text_view;
      EmojiTextView emojiTextView = rootView.findViewById(id);
      if (emojiTextView == null) {
        break missingId;
      }

      id = R.id.selection_underline;
      View selectionUnderline = rootView.findViewById(id);
      if (selectionUnderline == null) {
        break missingId;
      }

      // The cast assumes grid_item_reaction_option has a ConstraintLayout at its root; another
      // root type throws ClassCastException here.
      return new GridItemReactionOptionBinding((ConstraintLayout) rootView, emojiTextView,
          selectionUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
