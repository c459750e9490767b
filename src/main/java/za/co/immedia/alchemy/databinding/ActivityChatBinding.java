/*
 * Gives typed access to the views of the activity_chat layout: a ConstraintLayout root holding a
 * DisableableViewPager, a ContentLoadingProgressBar and a TabLayout. Both inflate overloads end in
 * bind, which can also be called directly on a view tree that already exists. bind checks the
 * three children in a fixed order and builds the binding only when all are found, so an instance
 * never carries a null view.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.widgets.DisableableViewPager;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisableableViewPager chatPager;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull DisableableViewPager chatPager,
      @NonNull ContentLoadingProgressBar loadingIndicator, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.chatPager = chatPager;
    this.loadingIndicator = loadingIndicator;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is left to the addView below, so the root is inflated completely before it joins
    // the parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each check assigns id before its lookup, so a break leaves id holding the ID that failed; a
    // tree with chat_pager but no loading_indicator stops at the second check, and the message
    // names loading_indicator.
    missingId: {
      id = R.id.chat_pager;
      DisableableViewPager chatPager = rootView.findViewById(id);
      if (chatPager == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.loading_indicator;
      ContentLoadingProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivityChatBinding((ConstraintLayout) rootView, chatPager, loadingIndicator,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
