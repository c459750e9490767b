/*
 * Binds the header_item_chat_group layout, whose LinearLayout root holds one required TextView.
 * inflate inflates the layout and defers to bind. bind either finds header_chat_group and builds
 * the holder, or throws with that id's resource name.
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

public final class HeaderItemChatGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerChatGroup;

  private HeaderItemChatGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerChatGroup) {
    this.rootView = rootView;
    this.headerChatGroup = headerChatGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns this header's own root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.header_item_chat_group, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemChatGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only id the error path can report is header_chat_group.
    missingId: {
      id = R.id.header_chat_group;
      TextView headerChatGroup = rootView.findViewById(id);
      if (headerChatGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new HeaderItemChatGroupBinding((LinearLayout) rootView, headerChatGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
