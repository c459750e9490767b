/*
 * Declares an activity-scoped component that depends on AlchemyComponent, combines
 * SDCategoriesModule with AlchemyModule, and injects only SDCategoriesFragment.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.SDCategoriesModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.services.categories.SDCategoriesFragment;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {SDCategoriesModule.class, AlchemyModule.class}
)
@ActivityScope
public interface SDCategoriesComponent {
    void inject(SDCategoriesFragment sdCategoriesFragment);
}
