/*
 * Wraps the root of a view inflated from R.layout.list_item_chat_last_read_location, which is its
 * only bound view. bind casts that root, so lastReadItem and getRoot return the same LinearLayout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemChatLastReadLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lastReadItem;

  private ListItemChatLastReadLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lastReadItem) {
    this.rootView = rootView;
    this.lastReadItem = lastReadItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatLastReadLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatLastReadLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still returns the inflated root; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_chat_last_read_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatLastReadLocationBinding bind(@NonNull View rootView) {
    // This check gives a null root the message "rootView", because no lookup runs that would fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a LinearLayout, this cast throws ClassCastException.
    LinearLayout lastReadItem = (LinearLayout) rootView;

    return new ListItemChatLastReadLocationBinding((LinearLayout) rootView, lastReadItem);
  }
}
