/*
 * Wires the video playback screen from a view given to the constructor; none of its bindings are
 * scoped, so each presenter request builds a new presenter with a freshly created interactor.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.interactors.VideoPlaybackInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.VideoPlaybackInteractor;
import za.co.immedia.alchemy.ui.video.VideoPlaybackPresenterImpl;
import za.co.immedia.alchemy.ui.video.interfaces.VideoPlaybackPresenter;
import za.co.immedia.alchemy.ui.video.interfaces.VideoPlaybackView;

@dagger.Module
public class VideoPlaybackModule {

    /**
     * Returned unchanged by every view request and passed into each presenter.
     */
    private final VideoPlaybackView mVideoPlaybackView;

    public VideoPlaybackModule(VideoPlaybackView videoPlaybackView) {
        mVideoPlaybackView = videoPlaybackView;
    }

    @Provides
    VideoPlaybackView providesVideoPlaybackView() {
        return mVideoPlaybackView;
    }

    /**
     * Needs nothing from the graph; each request returns a new VideoPlaybackInteractorImpl.
     */
    @Provides
    VideoPlaybackInteractor providesVideoPlaybackInteractor() {
        return new VideoPlaybackInteractorImpl();
    }

    /**
     * Unscoped, so two injection points asking for the presenter receive two different presenters.
     */
    @Provides
    VideoPlaybackPresenter providesVideoPlaybackPresenter(VideoPlaybackView videoPlaybackView,
                                                          VideoPlaybackInteractor videoPlaybackInteractor) {
        return new VideoPlaybackPresenterImpl(videoPlaybackView, videoPlaybackInteractor);
    }
}
