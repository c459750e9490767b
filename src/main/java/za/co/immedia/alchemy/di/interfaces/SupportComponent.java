/*
 * Declares an activity-scoped component built on AlchemyComponent with SupportModule and
 * AlchemyModule, injecting SupportActivity through a method named Inject.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.SupportModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.support.SupportActivity;

@ActivityScope
@Component(
        dependencies = {AlchemyComponent.class},
        modules = {SupportModule.class, AlchemyModule.class}
)
public interface SupportComponent {
    void Inject(SupportActivity activity);
}
