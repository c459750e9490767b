/*
 * Injects AboutActivity using AboutModule and AlchemyModule, and needs an AlchemyComponent
 * instance as a dependency when built. Its ActivityScope bindings last as long as this component.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AboutModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.about.AboutActivity;

@ActivityScope
@Component(
        dependencies = {AlchemyComponent.class},
        modules = {AboutModule.class, AlchemyModule.class}
)
public interface AboutComponent {
    void inject(AboutActivity aboutActivity);
}
