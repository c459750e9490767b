/*
 * Declares Dagger bindings for two onboarding screens, the main screen and the features screen.
 * Each screen gets its own view and presenter, built on an onboarding interactor and the account
 * interactor. Each constructor fills one of the two view fields and leaves the other null. A graph
 * built from one module instance can therefore supply the presenter only for the screen the module
 * was built with.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.interactors.OnboardingInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.OnboardingInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.onboarding.OnboardingPresenterImpl;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesPresenterImpl;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesPresenter;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesView;
import za.co.immedia.alchemy.ui.onboarding.interfaces.OnboardingPresenter;
import za.co.immedia.alchemy.ui.onboarding.interfaces.OnboardingView;

@dagger.Module
public class OnboardingModule {

    /**
     * Null when the features-view constructor was used.
     */
    private OnboardingView mOnboardingView;
    /**
     * Null when the onboarding-view constructor was used.
     */
    private OnboardingFeaturesView mOnboardingFeaturesView;

    public OnboardingModule(OnboardingView onboardingView) {
        mOnboardingView = onboardingView;
    }

    public OnboardingModule(OnboardingFeaturesView onboardingFeaturesView) {
        mOnboardingFeaturesView = onboardingFeaturesView;
    }

    @Provides
    OnboardingView providesOnboardingView() {
        return mOnboardingView;
    }

    @Provides
    OnboardingFeaturesView providesOnboardingFeaturesView() {
        return mOnboardingFeaturesView;
    }

    /**
     * Builds a fresh OnboardingInteractorImpl, with no arguments, on every call.
     */
    @Provides
    OnboardingInteractor providesOnboardingInteractor() {
        return new OnboardingInteractorImpl();
    }

    /**
     * Requests the OnboardingView binding, so it fails at that binding's null check when the
     * module was built for the features screen.
     */
    @Provides
    OnboardingPresenter providesOnboardingPresenter(OnboardingView onboardingView,
                                                    OnboardingInteractor onboardingInteractor,
                                                    UserAccountInteractor userAccountInteractor) {
        return new OnboardingPresenterImpl(onboardingView, onboardingInteractor, userAccountInteractor);
    }

    @Provides
    OnboardingFeaturesPresenter providesOnboardingFeaturesPresenter(OnboardingFeaturesView onboardingFeaturesView,
                                                                    OnboardingInteractor onboardingInteractor,
                                                                    UserAccountInteractor userAccountInteractor) {
        return new OnboardingFeaturesPresenterImpl(onboardingFeaturesView, onboardingInteractor, userAccountInteractor);
    }

}
