/*
 * Declares the activity-scoped component that DaggerSDListingsComponent implements, which combines
 * SDListingsModule and AlchemyModule on top of AlchemyComponent to inject SDListingsFragment.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.SDListingsModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.services.listings.SDListingsFragment;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {SDListingsModule.class, AlchemyModule.class}
)
@ActivityScope
public interface SDListingsComponent {
    void inject(SDListingsFragment sdListingsFragment);
}
