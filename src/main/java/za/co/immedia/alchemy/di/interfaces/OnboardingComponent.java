/*
 * Declares one activity-scoped component for both onboarding screens, OnboardingActivity and
 * OnboardingFeaturesActivity, built from OnboardingModule, AlchemyModule and the AlchemyComponent
 * dependency. The two inject overloads are chosen by argument type.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.OnboardingModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.onboarding.OnboardingActivity;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {OnboardingModule.class, AlchemyModule.class}
)
@ActivityScope
public interface OnboardingComponent {
    void inject(OnboardingActivity onboardingActivity);

    void inject(OnboardingFeaturesActivity onboardActivity);
}
