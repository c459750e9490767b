/*
 * Declares Dagger bindings for the chat-groups screens: the view handed in at construction, and
 * three interactors that each wrap the injected NetworkManager. It also binds a presenter that
 * combines the view, the chat-groups interactor, the user-account interactor and settings. Dagger
 * resolves the presenter's parameters from the other bindings, so the view and interactor it
 * receives come from providesChatGroupsView and providesChatGroupsInteractor.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.interactors.AlertsInteractorImpl;
import za.co.immedia.alchemy.interactors.ChatGroupsInteractorImpl;
import za.co.immedia.alchemy.interactors.GroupsInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.AlertsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.ChatGroupsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.GroupsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.ChatGroupsPresenterImpl;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsView;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * The chat groups screens: a groups list (with its view), the tabs over the lists and the groups &amp; alerts
 * settings, which only need the interactors.
 */
@dagger.Module
public class ChatGroupsModule {

    /**
     * Null when the no-argument constructor is used; only the other constructor sets it.
     */
    private ChatGroupsView mChatGroupsView;

    /**
     * Leaves the view null. Asking for ChatGroupsView through
     * ChatGroupsModule_ProvidesChatGroupsViewFactory with this form then throws
     * NullPointerException, so this form fits components that use only the interactors.
     */
    public ChatGroupsModule() {
    }

    public ChatGroupsModule(ChatGroupsView chatGroupsView) {
        mChatGroupsView = chatGroupsView;
    }

    @Provides
    ChatGroupsView providesChatGroupsView() {
        return mChatGroupsView;
    }

    @Provides
    ChatGroupsInteractor providesChatGroupsInteractor(NetworkManager networkManager) {
        // None of the three interactor bindings has a scope, so each request builds a new instance
        // around the injected NetworkManager.
        return new ChatGroupsInteractorImpl(networkManager);
    }

    @Provides
    GroupsInteractor providesGroupsInteractor(NetworkManager networkManager) {
        return new GroupsInteractorImpl(networkManager);
    }

    @Provides
    AlertsInteractor providesAlertsInteractor(NetworkManager networkManager) {
        return new AlertsInteractorImpl(networkManager);
    }

    @Provides
    ChatGroupsPresenter providesChatGroupsPresenter(SettingsHelper settingsHelper, ChatGroupsView chatGroupsView,
                                                    ChatGroupsInteractor chatGroupsInteractor,
                                                    UserAccountInteractor userAccountInteractor) {
        // A new presenter is built on every request. This module keeps no reference to it, so two
        // injections get two presenters.
        return new ChatGroupsPresenterImpl(settingsHelper, chatGroupsView, chatGroupsInteractor, userAccountInteractor);
    }
}
