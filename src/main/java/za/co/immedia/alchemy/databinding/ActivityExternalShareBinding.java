/*
 * Binds the activity_external_share layout, a LinearLayout root holding one RecyclerView. The
 * inflate overloads pass their result through bind, which requires the recycler to be present and
 * otherwise reports its resource name in a NullPointerException.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ActivityExternalShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatGroupRecycler;

  private ActivityExternalShareBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatGroupRecycler) {
    this.rootView = rootView;
    this.chatGroupRecycler = chatGroupRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it, while attaching waits for the
    // explicit addView.
    View root = inflater.inflate(R.layout.activity_external_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = com.magic828.magic828.R.id.chat_group_recycler;
      RecyclerView chatGroupRecycler = rootView.findViewById(id);
      if (chatGroupRecycler == null) {
        break missingId;
      }

      // Reaching this line means the recycler was found; the root must also be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ActivityExternalShareBinding((LinearLayout) rootView, chatGroupRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
