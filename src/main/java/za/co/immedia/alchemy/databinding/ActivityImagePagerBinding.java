/*
 * Binds the activity_image_pager layout, a ConstraintLayout root holding a scrollable message area
 * with its text and a see-more label, plus a TabLayout, a MaterialToolbar and a ViewPager2. The
 * inflate overloads pass the root to bind, which checks the six children in order and fails on the
 * first missing one with a NullPointerException carrying its resource name. The constructor runs
 * only after all six lookups succeed, so every field holds a found view.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.ExtendedScrollView;

public final class ActivityImagePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's ExtendedScrollView; a plain ScrollView with this ID would fail when the
   * lookup result is cast.
   */
  @NonNull
  public final ExtendedScrollView messageContainer;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityImagePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedScrollView messageContainer, @NonNull TextView messageTextView,
      @NonNull TextView seeMore, @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.messageTextView = messageTextView;
    this.seeMore = seeMore;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView after inflation.
    View root = inflater.inflate(R.layout.activity_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run in field order, and id is reassigned before each lookup; if only view_pager is
    // absent, the first five pass and the message names view_pager.
    missingId: {
      id = R.id.message_container;
      ExtendedScrollView messageContainer = rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = rootView.findViewById(id);
      if (seeMore == null) {
        break missingId;
      }

      // IDs are resolved within this root only, so other layouts may use the same ID names without
      // conflict here.
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // messageTextView and seeMore are both TextViews, so swapping them here would compile but
      // bind each field to the other's view.
      return new ActivityImagePagerBinding((ConstraintLayout) rootView, messageContainer,
          messageTextView, seeMore, tabLayout, toolbar, viewPager);
    }
    // The failing ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
