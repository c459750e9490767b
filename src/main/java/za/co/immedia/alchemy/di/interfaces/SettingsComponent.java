/*
 * Declares an activity-scoped component that depends on AlchemyComponent, combines SettingsModule
 * with AlchemyModule, and injects only SettingsFragment.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.SettingsModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.settings.SettingsFragment;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {SettingsModule.class, AlchemyModule.class}
)
@ActivityScope
public interface SettingsComponent {
    void inject(SettingsFragment settingsFragment);
}
