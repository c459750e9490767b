/*
 * Shows the onboarding feature pages in a swipeable pager, with a background that blends between
 * the pages' icon background colours, chevrons and an indicator for moving between pages, and a
 * skip/done link plus a sign-up button. The launch-from-onboarding intent flag, read once in
 * onCreate, decides the link's text and action, the sign-up button's visibility, and which
 * features the presenter returns. The presenter also supplies the login state for the button
 * label. onCreate dereferences the injected presenter and settings helper, so setupComponent's
 * injection must have run before it.
 */
package za.co.immedia.alchemy.ui.onboarding.features;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.OnboardingFeaturesPagerAdapter;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.OnboardingModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerOnboardingComponent;
import za.co.immedia.alchemy.models.onboarding.OnboardingFeatureModel;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesPresenter;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesView;
import za.co.immedia.alchemy.utils.StatusBarUtil;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public class OnboardingFeaturesActivity extends BaseActivity implements OnboardingFeaturesView, OnboardingFeatureFragment.OnFragmentInteractionListener {

    /**
     * Supplies the feature list and the login state. onCreate is its only reader here.
     */
    @Inject
    OnboardingFeaturesPresenter mOnboardingFeaturesPresenter;

    @BindView(R.id.activity_onboarding_background_container)
    FrameLayout mBackgroundContainer;

    @BindView(R.id.activity_onboarding_view_pager_indicator)
    CircleIndicator mCircleIndicator;

    @BindView(R.id.activity_onboarding_view_pager)
    ViewPager mFeaturesViewpager;

    @BindView(R.id.activity_onboarding_container)
    FrameLayout mFrameContainer;

    @Inject
    SettingsHelper mSettingsHelper;

    @BindView(R.id.skip_text_view)
    TextView mSkipTextView;

    @BindView(R.id.chevron_left)
    ImageView mLeftArrow;

    @BindView(R.id.chevron_right)
    ImageView mRightArrow;

    @BindView(R.id.sign_up_button)
    MaterialButton mOnboardingConnectButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is made transparent before the layout is set, so the coloured background
        // container can show behind it.
        Window window = getWindow();
        StatusBarUtil.setStatusBarColor(window, Color.TRANSPARENT);

        setContentView(R.layout.activity_onboarding);
        // Must run before any view field is touched, because every @BindView field stays null
        // until the bind.
        ButterKnife.bind(this);

        // Stays false when there is no intent or the extra is missing, which gives the "Done"
        // behaviour below.
        boolean launchedFromOnboarding = false;
        if (getIntent() != null)
            launchedFromOnboarding = getIntent().getBooleanExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false);

        // The skip link is hidden when no user is stored and the tenant requires login. INVISIBLE
        // rather than GONE keeps its space in the layout.
        if (mSettingsHelper.getApplicationUser() == null && TenantConfig.loginRequiredToUseApp()){
            mSkipTextView.setVisibility(View.INVISIBLE);
        }

        mOnboardingConnectButton.setText(mOnboardingFeaturesPresenter.isUserLoggedIn() ? R.string.button_start_logged_in : R.string.sign_me_up);
        // The sign-up button only appears inside the onboarding flow. When the screen is opened
        // from elsewhere, the button is removed from the layout.
        mOnboardingConnectButton.setVisibility(!launchedFromOnboarding ? View.GONE : View.VISIBLE);

        // This same list backs the adapter and is captured by the page listener, so a pager
        // position indexes directly into it for colours.
        final List<OnboardingFeatureModel> onboardingFeatures = mOnboardingFeaturesPresenter.getOnboardingFeatures(this, launchedFromOnboarding);

        OnboardingFeaturesPagerAdapter onboardingFeaturesPagerAdapter = new OnboardingFeaturesPagerAdapter(getSupportFragmentManager(), onboardingFeatures, launchedFromOnboarding);

        mFeaturesViewpager.setAdapter(onboardingFeaturesPagerAdapter);
        mFeaturesViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires on every scroll callback, not once per page, so the chevrons and the
                // analytics event are updated repeatedly while the user drags.
                showOrHideChevrons(position);

                analyticsTracker.sendEventOnboardingShow();
                ArgbEvaluator evaluator = new ArgbEvaluator();
                int firstColor = ContextCompat.getColor(getBaseContext(), onboardingFeatures.get(position).iconBackgroundColorResourceId);
                // The target colour is the next page's colour, or the current page's own colour on
                // the last page, so get(position + 1) never runs past the end. For example,
                // position 1 with offset 0.25 is a colour 25% of the way from page 1's colour to
                // page 2's.
                int secondColor = ContextCompat.getColor(getBaseContext(), onboardingFeatures.get((position != onboardingFeatures.size() - 1 ? position + 1 : position)).iconBackgroundColorResourceId);
                int intermediateColor = (int) evaluator.evaluate(positionOffset, firstColor, secondColor);

                mBackgroundContainer.setBackgroundColor(intermediateColor);
            }

            @Override
            public void onPageSelected(int position) {
                showOrHideChevrons(position);

                // Sets the exact colour of the settled page, so the background does not rest on an
                // intermediate blend.
                mBackgroundContainer.setBackgroundColor(ContextCompat.getColor(getBaseContext(), onboardingFeatures.get(position).iconBackgroundColorResourceId));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mCircleIndicator.setViewPager(mFeaturesViewpager);

        if (launchedFromOnboarding) {
            mSkipTextView.setText(R.string.text_onboarding_skip);
        } else {
            mSkipTextView.setText(R.string.done);
        }

        // An effectively final copy of the flag, required for capture by the lambda below.
        boolean finalLaunchedFromOnboarding = launchedFromOnboarding;
        // Inside onboarding, "Skip" logs two events and opens HomeActivity before finishing.
        // Otherwise "Done" only finishes, which returns to whatever screen opened this one.
        mSkipTextView.setOnClickListener(v -> {
            if (finalLaunchedFromOnboarding) {
                analyticsTracker.sendEventOnboardingSkipFeatures();
                analyticsTracker.sendEventOnboardingSkip();
                startActivity(new Intent(getBaseContext(), HomeActivity.class));
            }
            finish();
        });

        mRightArrow.setOnClickListener(view -> {

            // Only advances when a later page exists, so a tap on the last page does nothing.
            if (mFeaturesViewpager.getCurrentItem() < mFeaturesViewpager.getAdapter().getCount() - 1)
                mFeaturesViewpager.setCurrentItem(mFeaturesViewpager.getCurrentItem() + 1, true);

        });

        mLeftArrow.setOnClickListener(view -> {

            // Only steps back when not on the first page.
            if (!(mFeaturesViewpager.getCurrentItem() == 0))
                mFeaturesViewpager.setCurrentItem(mFeaturesViewpager.getCurrentItem() - 1, true);
        });
    }

    /**
     * Bound to the sign-up button by the view binding. Passes the same launch flag on to
     * LoginActivity, then finishes, so Back from login does not return here.
     */
    @OnClick(R.id.sign_up_button)
    public void onConnectClick() {
        analyticsTracker.sendEventOnboardingCompleteFeatures();

        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", getIntent().getBooleanExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false));
        startActivity(intent);
        finish();
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        DaggerOnboardingComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .onboardingModule(new OnboardingModule(this))
                .build()
                .inject(this);
    }

    /**
     * The first page hides the left chevron, the last page hides the right one, and middle pages
     * show both. INVISIBLE keeps both arrows' positions fixed.
     */
    private void showOrHideChevrons(int position) {
        if (position == 0) {
            mLeftArrow.setVisibility(View.INVISIBLE);
            mRightArrow.setVisibility(View.VISIBLE);
        } else if (position < mFeaturesViewpager.getAdapter().getCount() - 1) {
            mLeftArrow.setVisibility(View.VISIBLE);
            mRightArrow.setVisibility(View.VISIBLE);
        } else {
            mLeftArrow.setVisibility(View.VISIBLE);
            mRightArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Records a screen view for each feature page as its fragment reports being visible.
     */
    @Override
    public void onFragmentVisible(String pageType, boolean launchedFromOnboarding) {
        analyticsTracker.sendScreenOnboardingFeature(pageType);
    }
}
