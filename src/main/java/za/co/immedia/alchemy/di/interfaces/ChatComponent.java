/*
 * Injects ChatInformationFragment and ChatMessageFragment in ActivityScope from ChatModule and
 * AlchemyModule, plus an AlchemyComponent dependency. Both fragments injected through one instance
 * share that instance's activity-scoped bindings.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ChatModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.chat.information.ChatInformationFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatMessageFragment;

@ActivityScope
@Component(
        dependencies = {AlchemyComponent.class},
        modules = {ChatModule.class, AlchemyModule.class}
)
public interface ChatComponent {

    void inject(ChatInformationFragment chatInformationFragment);
    void inject(ChatMessageFragment chatMessageFragment);
}
