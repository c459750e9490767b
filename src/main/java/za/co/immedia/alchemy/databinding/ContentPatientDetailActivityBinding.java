/*
 * Gives typed access to the content_patient_detail_activity layout: a TabLayout and a
 * DisableableViewPager under a ConstraintLayout root. Both inflate overloads build the view tree
 * and then pass its root to bind, so bind is the single place where the children are looked up and
 * checked. A caller can also use bind directly on a tree it already holds. In both paths, every
 * required child must be present, or bind throws a NullPointerException that names the first id it
 * could not find.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.widgets.DisableableViewPager;

public final class ContentPatientDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final DisableableViewPager viewPager;

  private ContentPatientDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull DisableableViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPatientDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPatientDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params for
    // that parent without adding it yet. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.content_patient_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPatientDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order, so if both children are missing, the message names tab_layout,
    // not view_pager.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      DisableableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws a ClassCastException
      // instead of the missing-view error.
      return new ContentPatientDetailActivityBinding((ConstraintLayout) rootView, tabLayout,
          viewPager);
    }
    // This is reached only through a break. At that point id still holds the lookup that returned
    // null, so with tabs present and no pager it is R.id.view_pager, and getResourceName turns it
    // into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
