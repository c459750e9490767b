/*
 * Declares Dagger bindings for the content-moderation screen: the CMView passed to the
 * constructor, a CMInteractorImpl around the NetworkManager, and a CMPresenterImpl that combines
 * the view, that interactor and the user-account interactor. No binding is scoped, so each request
 * for the presenter builds a new presenter and a new interactor.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.contentmoderation.CMInteractorImpl;
import za.co.immedia.alchemy.ui.contentmoderation.CMPresenterImpl;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMInteractor;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView;

@dagger.Module
public class ContentModerationModule {

    private final CMView mCMView;

    public ContentModerationModule(CMView cmView) {
        mCMView = cmView;
    }

    @Provides
    CMView providesCMView() {
        return mCMView;
    }

    @Provides
    CMInteractor providesCMInteractor(NetworkManager networkManager) {
        return new CMInteractorImpl(networkManager);
    }

    @Provides
    CMPresenter providesCMPresenter(CMView cmView,
                                    CMInteractor cmInteractor,
                                    UserAccountInteractor userAccountInteractor) {
        // The view passed in is the single object stored at construction.
        return new CMPresenterImpl(cmView, cmInteractor, userAccountInteractor);
    }
}
