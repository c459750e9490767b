/*
 * Serves the onboarding activity by delegating both of its queries. The login state comes from the
 * user account interactor, and the feature list comes from the onboarding interactor, which is
 * given that login state together with the launch flag.
 */
package za.co.immedia.alchemy.ui.onboarding.features;

import android.content.Context;

import java.util.List;

import za.co.immedia.alchemy.interactors.interfaces.OnboardingInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.models.onboarding.OnboardingFeatureModel;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesPresenter;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesView;

public class OnboardingFeaturesPresenterImpl implements OnboardingFeaturesPresenter {

    private OnboardingFeaturesView mOnboardingFeaturesView;
    private OnboardingInteractor mOnboardingInteractor;
    private UserAccountInteractor mUserAccountInteractor;

    public OnboardingFeaturesPresenterImpl(OnboardingFeaturesView onboardingFeaturesView, OnboardingInteractor onboardingInteractor,
                                           UserAccountInteractor userAccountInteractor) {
        this.mOnboardingInteractor = onboardingInteractor;
        this.mUserAccountInteractor = userAccountInteractor;
        this.mOnboardingFeaturesView = onboardingFeaturesView;
    }

    @Override
    public List<OnboardingFeatureModel> getOnboardingFeatures(Context context, boolean launchedFromOnboarding) {
        // Login state is read fresh on each call instead of cached, then passed to the interactor
        // along with the launch flag.
        boolean isUserLoggedIn = isUserLoggedIn();
        return mOnboardingInteractor.getOnboardingFeatures(context, launchedFromOnboarding, isUserLoggedIn);
    }

    @Override
    public boolean isUserLoggedIn() {
        return mUserAccountInteractor.isUserSignedIn();
    }
}
