/*
 * Wires the videos screen from a view supplied at construction. None of the bindings are scoped:
 * each presenter request builds a new presenter with a new interactor, plus the user-account
 * interactor from the wider graph.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.interactors.VideosInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.interfaces.VideosInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.video.VideosPresenterImpl;
import za.co.immedia.alchemy.ui.video.interfaces.VideosPresenter;
import za.co.immedia.alchemy.ui.video.interfaces.VideosView;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

@dagger.Module
public class VideosModule {

    /**
     * Returned by every view request and passed into each presenter.
     */
    private final VideosView mVideosView;

    public VideosModule(VideosView videosView) {
        mVideosView = videosView;
    }

    @Provides
    VideosView providesVideosView() {
        return mVideosView;
    }

    /**
     * Unscoped: each request builds a new VideosInteractorImpl over the injected network manager.
     */
    @Provides
    VideosInteractor providesVideosInteractor(NetworkManager networkManager) {
        return new VideosInteractorImpl(networkManager);
    }

    /** The mobile-data settings are the view's to apply (it asks before playing on mobile data). */
    @Provides
    VideosPresenter providesVideosPresenter(VideosView videosView,
                                            VideosInteractor videosInteractor,
                                            UserAccountInteractor userAccountInteractor,
                                            SettingsHelper settingsHelper) {
        // Only the view and the two interactors reach the presenter.
        return new VideosPresenterImpl(videosView, videosInteractor, userAccountInteractor);
    }
}
