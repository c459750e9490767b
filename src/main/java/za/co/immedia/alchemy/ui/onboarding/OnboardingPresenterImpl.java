/*
 * Presenter for the onboarding screen that only holds its view and the onboarding and user-account
 * interactors; its interface declares no methods.
 */
package za.co.immedia.alchemy.ui.onboarding;

import za.co.immedia.alchemy.interactors.interfaces.OnboardingInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.onboarding.interfaces.OnboardingPresenter;
import za.co.immedia.alchemy.ui.onboarding.interfaces.OnboardingView;

public class OnboardingPresenterImpl implements OnboardingPresenter {

    private OnboardingView mOnboardingView;
    private OnboardingInteractor mOnboardingInteractor;
    private UserAccountInteractor mUserAccountInteractor;

    /**
     * The fields are set only here, so a caller must pass the view and both interactors at
     * construction.
     */
    public OnboardingPresenterImpl(OnboardingView onboardingView, OnboardingInteractor onboardingInteractor,
                                   UserAccountInteractor userAccountInteractor) {
        this.mOnboardingView = onboardingView;
        this.mOnboardingInteractor = onboardingInteractor;
        this.mUserAccountInteractor = userAccountInteractor;
    }
}
