/*
 * Declares an activity-scoped component that depends on AlchemyComponent, combines RegisterModule
 * with AlchemyModule, and injects only RegisterFragment.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.RegisterModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.register.RegisterFragment;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {RegisterModule.class, AlchemyModule.class}
)
@ActivityScope
public interface RegisterComponent {
    void inject(RegisterFragment fragment);
}
