/*
 * Binds a chat header item: a FrameLayout root holding one text view, which bind finds by id and
 * keeps as a final field alongside the root.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemChatHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerItemChatTextView;

  private ListItemChatHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerItemChatTextView) {
    this.rootView = rootView;
    this.headerItemChatTextView = headerItemChatTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root reaches bind. When attachToParent is true
    // the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.list_item_chat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatHeaderBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure always reports header_item_chat_text_view.
    int id;
    missingId: {
      id = R.id.header_item_chat_text_view;
      TextView headerItemChatTextView = rootView.findViewById(id);
      if (headerItemChatTextView == null) {
        break missingId;
      }

      // The cast comes after the lookup; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ListItemChatHeaderBinding((FrameLayout) rootView, headerItemChatTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
