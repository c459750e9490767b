/*
 * Wraps the blocked-content list item layout: a LinearLayout root with a body text and a title
 * text. inflate creates the tree and hands its root to bind. bind finds both texts and builds the
 * holder, or throws naming the first one missing. Callers fill the two fields to show blocked
 * content in a list row.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class IncludeListItemBlockedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBlockedBody;

  @NonNull
  public final TextView txtBlockedTitle;

  private IncludeListItemBlockedContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBlockedBody, @NonNull TextView txtBlockedTitle) {
    this.rootView = rootView;
    this.txtBlockedBody = txtBlockedBody;
    this.txtBlockedTitle = txtBlockedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListItemBlockedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListItemBlockedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; when attachToParent is true, the next branch adds the
    // view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_list_item_blocked_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListItemBlockedContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The body is checked before the title, so if both are missing, only the body's id appears
      // in the message.
      id = R.id.txt_blocked_body;
      TextView txtBlockedBody = rootView.findViewById(id);
      if (txtBlockedBody == null) {
        break missingId;
      }

      // The id is used exactly as the layout declares it, including its case; a different spelling
      // in the layout would make this lookup return null.
      id = R.id.txt_blocked_Title;
      TextView txtBlockedTitle = rootView.findViewById(id);
      if (txtBlockedTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both texts are found.
      return new IncludeListItemBlockedContentBinding((LinearLayout) rootView, txtBlockedBody,
          txtBlockedTitle);
    }
    // Runs only after a break, so id holds the missing text view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
