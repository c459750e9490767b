/*
 * Looks up the activity's layout views by id and assigns them to its fields. Each lookup fails
 * immediately with a message naming the field if a view is missing or has the wrong type. It also
 * wires the sign-up button's click to onConnectClick, and unbind undoes all of it, allowing only
 * one unbind per binding.
 */
package za.co.immedia.alchemy.ui.onboarding.features;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import me.relex.circleindicator.CircleIndicator;

import za.co.immedia.alchemy.R;

public class OnboardingFeaturesActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private OnboardingFeaturesActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the field has been cleared.
   */
  private View view7f0a04e6;

  public OnboardingFeaturesActivity_ViewBinding(OnboardingFeaturesActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public OnboardingFeaturesActivity_ViewBinding(final OnboardingFeaturesActivity target,
      View source) {
    this.target = target;

    View view;
    target.mBackgroundContainer = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_background_container, "field 'mBackgroundContainer'", FrameLayout.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_view_pager_indicator, "field 'mCircleIndicator'", CircleIndicator.class);
    target.mFeaturesViewpager = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_view_pager, "field 'mFeaturesViewpager'", ViewPager.class);
    target.mFrameContainer = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_container, "field 'mFrameContainer'", FrameLayout.class);
    target.mSkipTextView = Utils.findRequiredViewAsType(source, R.id.skip_text_view, "field 'mSkipTextView'", TextView.class);
    target.mLeftArrow = Utils.findRequiredViewAsType(source, R.id.chevron_left, "field 'mLeftArrow'", ImageView.class);
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.chevron_right, "field 'mRightArrow'", ImageView.class);
    // Looked up once as a plain View because it serves both as a field and as the click target. It
    // is then cast for the field.
    view = Utils.findRequiredView(source, R.id.sign_up_button, "field 'mOnboardingConnectButton' and method 'onConnectClick'");
    target.mOnboardingConnectButton = Utils.castView(view, R.id.sign_up_button, "field 'mOnboardingConnectButton'", MaterialButton.class);
    view7f0a04e6 = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not start
    // LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectClick();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingFeaturesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundContainer = null;
    target.mCircleIndicator = null;
    target.mFeaturesViewpager = null;
    target.mFrameContainer = null;
    target.mSkipTextView = null;
    target.mLeftArrow = null;
    target.mRightArrow = null;
    target.mOnboardingConnectButton = null;

    // Removing the listener drops the button's reference back to the activity through the
    // anonymous class.
    view7f0a04e6.setOnClickListener(null);
    view7f0a04e6 = null;
  }
}
