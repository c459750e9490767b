/*
 * Declares an activity-scoped component that depends on AlchemyComponent, combines
 * SDBusinessDetailModule with AlchemyModule, and injects only SDBusinessDetailFragment.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.SDBusinessDetailModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.services.details.SDBusinessDetailFragment;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {SDBusinessDetailModule.class, AlchemyModule.class}
)
@ActivityScope
public interface SDBusinessDetailComponent {
    void inject(SDBusinessDetailFragment sdBusinessDetailFragment);
}
