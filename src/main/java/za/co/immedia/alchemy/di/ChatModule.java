/*
 * Declares Dagger bindings for one chat screen: the ChatView given at construction, a single
 * scoped ChatPresenterImpl exposed under two interfaces, and a ChatInteractor that reports back to
 * that presenter. The presenter and the interactor depend on each other. The presenter therefore
 * takes a Provider of the interactor, which defers the interactor's creation until the presenter
 * asks for it and breaks the cycle.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.ChatInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.ChatPresenterImpl;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatView;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * The chat screen's presenter and interactor. The presenter is one per screen: it is both the view's
 * presenter and the listener of the interactor's media results.
 */
@dagger.Module
public class ChatModule {

    /**
     * Final and set only by the constructor, so every request for ChatView in this module returns
     * this one object.
     */
    private final ChatView chatView;

    public ChatModule(ChatView chatView) {
        this.chatView = chatView;
    }

    @Provides
    public ChatView providesChatView() {
        return chatView;
    }

    @Provides
    @ActivityScope
    public ChatPresenterImpl providesChatPresenterImpl(ChatView view, Provider<ChatInteractor> chatInteractorProvider,
                                                       UserAccountInteractor userAccountInteractor,
                                                       SettingsHelper settingsHelper, Context appContext,
                                                       FileHelper fileHelper, DateFormatHelper dateFormatHelper,
                                                       ResourceHelper resourceHelper,
                                                       Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new ChatPresenterImpl(view, chatInteractorProvider, userAccountInteractor, settingsHelper, appContext,
                fileHelper, dateFormatHelper, resourceHelper, analyticsTrackerProvider);
    }

    /**
     * Returns the scoped implementation unchanged, binding the interface to it.
     */
    @Provides
    ChatPresenter providesChatPresenter(ChatPresenterImpl chatPresenter) {
        return chatPresenter;
    }

    @Provides
    public ChatInteractorListener providesChatInteractorListener(ChatPresenterImpl chatPresenter) {
        return chatPresenter;
    }

    /**
     * Unscoped: each Provider.get() from the presenter creates a new ChatInteractorImpl. Each one
     * is wired to the one scoped presenter as its listener and given the CompositeSubscription
     * provider rather than a single subscription.
     */
    @Provides
    ChatInteractor providesChatInteractor(ChatInteractorListener chatInteractorListener, NetworkManager networkManager,
                                          Provider<CompositeSubscription> compositeSubscriptionProvider,
                                          MediaHelper mediaHelper) {
        return new ChatInteractorImpl(chatInteractorListener, networkManager, compositeSubscriptionProvider, mediaHelper);
    }
}
