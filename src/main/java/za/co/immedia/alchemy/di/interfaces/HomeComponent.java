/*
 * Declares the activity-scoped component that injects HomeActivity. Its bindings come from
 * AlchemyGloballabsModule, HomeModule and AlchemyModule, together with those exposed by its
 * AlchemyComponent dependency.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.HomeModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.home.HomeActivity;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {AlchemyGloballabsModule.class, HomeModule.class, AlchemyModule.class}
)
@ActivityScope
public interface HomeComponent {
    void inject(HomeActivity homeActivity);

}
