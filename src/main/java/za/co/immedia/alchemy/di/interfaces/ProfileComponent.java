/*
 * Declares one activity-scoped component shared by OnboardingUpdateProfileFragment and the
 * settings ProfileFragment, so both receive bindings from ProfileModule, AlchemyModule and the
 * AlchemyComponent dependency. The overload is chosen by argument type.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ProfileModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.onboarding.OnboardingUpdateProfileFragment;
import za.co.immedia.alchemy.ui.settings.ProfileFragment;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {ProfileModule.class, AlchemyModule.class}
)
@ActivityScope
public interface ProfileComponent {
  void inject(OnboardingUpdateProfileFragment fragment);

  void inject(ProfileFragment profileFragment);
}
