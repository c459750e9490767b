/*
 * Dagger component for one activity's scope that builds on the app-wide AlchemyComponent and
 * AlchemyModule to fill the injected fields of the settings and profile activities.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.settings.ProfileActivity;
import za.co.immedia.alchemy.ui.settings.SettingsActivity;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {AlchemyModule.class}
)
@ActivityScope
public interface SettingsActivityComponent {
    void inject(SettingsActivity settingsActivity);

    void inject(ProfileActivity profileActivity);
}
