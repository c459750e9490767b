/*
 * Declares an ActivityScope Dagger component that fills the injected fields of the chat group
 * fragments and the group alert settings screens. It uses ChatGroupsModule and AlchemyModule and
 * needs a built AlchemyComponent.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ChatGroupsModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.chat.ChatGroupsFragment;
import za.co.immedia.alchemy.ui.chat.ChatGroupsTabsFragment;
import za.co.immedia.alchemy.ui.settings.SettingsGroupsAlertsActivity;
import za.co.immedia.alchemy.ui.settings.SettingsGroupsAlertsFragment;

/**
 * Because AlchemyComponent is listed under dependencies, the component's builder must be given
 * that component before build succeeds.
 */
@Component(
        dependencies = AlchemyComponent.class,
        modules = {ChatGroupsModule.class, AlchemyModule.class}
)
@ActivityScope
public interface ChatGroupsComponent {
    void inject(ChatGroupsFragment chatGroupsFragment);

    void inject(ChatGroupsTabsFragment chatGroupsTabsFragment);

    void inject(SettingsGroupsAlertsFragment settingsGroupsAlertsFragment);

    void inject(SettingsGroupsAlertsActivity settingsGroupsAlertsActivity);
}
