/*
 * Binds the onboarding screen, made of background and content containers, a ViewPager with a
 * CircleIndicator, a NestedScrollView, a sign-up button and an included skip section. inflate
 * turns the layout resource into a view tree and delegates to bind. bind checks seven ids one
 * after another, wrapping the skip include in the same OnboardingSkipLayoutBinding type the login
 * binding uses. The first id with no matching view ends binding with a NullPointerException
 * carrying that id's resource name, so a returned binding has no null fields.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import me.relex.circleindicator.CircleIndicator;

import za.co.immedia.alchemy.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout activityOnboardingBackgroundContainer;

  @NonNull
  public final FrameLayout activityOnboardingContainer;

  @NonNull
  public final ViewPager activityOnboardingViewPager;

  @NonNull
  public final CircleIndicator activityOnboardingViewPagerIndicator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final OnboardingSkipLayoutBinding skipLayout;

  /**
   * Receives already-validated views from bind; fields are final, so a binding never changes which
   * views it points to.
   */
  private ActivityOnboardingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout activityOnboardingBackgroundContainer,
      @NonNull FrameLayout activityOnboardingContainer,
      @NonNull ViewPager activityOnboardingViewPager,
      @NonNull CircleIndicator activityOnboardingViewPagerIndicator,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton signUpButton,
      @NonNull OnboardingSkipLayoutBinding skipLayout) {
    this.rootView = rootView;
    this.activityOnboardingBackgroundContainer = activityOnboardingBackgroundContainer;
    this.activityOnboardingContainer = activityOnboardingContainer;
    this.activityOnboardingViewPager = activityOnboardingViewPager;
    this.activityOnboardingViewPagerIndicator = activityOnboardingViewPagerIndicator;
    this.scrollView = scrollView;
    this.signUpButton = signUpButton;
    this.skipLayout = skipLayout;
  }

  /**
   * Returns the CoordinatorLayout checked by the cast in bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the result is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout's own root; attaching, if asked for,
    // happens just below.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the constructor call and lands on the error path, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.activity_onboarding_background_container;
      FrameLayout activityOnboardingBackgroundContainer = rootView.findViewById(id);
      if (activityOnboardingBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_container;
      FrameLayout activityOnboardingContainer = rootView.findViewById(id);
      if (activityOnboardingContainer == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_view_pager;
      ViewPager activityOnboardingViewPager = rootView.findViewById(id);
      if (activityOnboardingViewPager == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_view_pager_indicator;
      // The indicator is looked up separately from the pager it sits next to, so either can be
      // missing on its own and is reported by its own id.
      CircleIndicator activityOnboardingViewPagerIndicator = rootView.findViewById(id);
      if (activityOnboardingViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      MaterialButton signUpButton = rootView.findViewById(id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.skip_layout;
      // The include is fetched as a plain View, because its child binding does its own lookups
      // inside it.
      View skipLayout = rootView.findViewById(id);
      if (skipLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so bind on the included type always receives a
      // real view.
      OnboardingSkipLayoutBinding binding_skipLayout = OnboardingSkipLayoutBinding.bind(skipLayout);

      // Arguments follow the constructor's order, root first; a non-CoordinatorLayout root throws
      // ClassCastException on this cast.
      return new ActivityOnboardingBinding((CoordinatorLayout) rootView,
          activityOnboardingBackgroundContainer, activityOnboardingContainer,
          activityOnboardingViewPager, activityOnboardingViewPagerIndicator, scrollView,
          signUpButton, binding_skipLayout);
    }
    // For example, a missing sign_up_button leaves id at R.id.sign_up_button, so the message ends
    // in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
