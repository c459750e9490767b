/*
 * Declares the activity-scoped component that injects a DialBoardWindow, taking bindings from
 * DialBoardModule and AlchemyModule plus whatever its AlchemyComponent dependency exposes.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.DialBoardModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.dialboard.DialBoardWindow;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {DialBoardModule.class, AlchemyModule.class}
)
@ActivityScope
public interface DialBoardComponent {
    void inject(DialBoardWindow dialBoardWindow);

}
