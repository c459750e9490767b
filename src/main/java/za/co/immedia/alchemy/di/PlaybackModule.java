/*
 * Wires the playback bar. The PlaybackView passed in is exposed as a binding, and a
 * PlaybackInteractorImpl is built on the injected NetworkManager. The two are joined in a
 * PlaybackPresenterImpl.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.PlaybackInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.playback.PlaybackPresenterImpl;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;
import za.co.immedia.android.analytics.AnalyticsTracker;

@dagger.Module
public class PlaybackModule {

    /**
     * Final and set only by the constructor, so each presenter built from this module gets the
     * same view.
     */
    private final PlaybackView playbackView;

    /**
     * @param analyticsTracker the playback bar's tracker; the bar reports its media events itself, so the
     *                         graph takes nothing from it
     */
    public PlaybackModule(PlaybackView playbackView, AnalyticsTracker analyticsTracker) {
        this.playbackView = playbackView;
    }

    @Provides
    PlaybackView providePlaybackView() {
        return playbackView;
    }

    @Provides
    PlaybackInteractor providePlaybackInteractor(NetworkManager networkManager,
                                                 CompositeSubscription compositeSubscription) {
        return new PlaybackInteractorImpl(networkManager);
    }

    @Provides
    PlaybackPresenter providePlaybackPresenter(PlaybackView playbackView, PlaybackInteractor playbackInteractor) {
        // The view and interactor come from this module's own bindings. The interactor binding is
        // unscoped, so each presenter gets a new interactor.
        return new PlaybackPresenterImpl(playbackView, playbackInteractor);
    }
}
