package za.co.immedia.alchemy.ui.video;

import za.co.immedia.alchemy.interactors.interfaces.VideoPlaybackInteractor;
import za.co.immedia.alchemy.ui.video.interfaces.VideoPlaybackPresenter;
import za.co.immedia.alchemy.ui.video.interfaces.VideoPlaybackView;

/**
 * Presenter of the full-screen player. The player ({@link za.co.immedia.commonresourcekit.playback.VideoPlayerActivity})
 * takes its stream URL from its intent, so the presenter only ties the view to its interactor.
 */
public class VideoPlaybackPresenterImpl implements VideoPlaybackPresenter {

    private final VideoPlaybackView mVideoPlaybackView;
    private final VideoPlaybackInteractor mVideoPlaybackInteractor;

    public VideoPlaybackPresenterImpl(VideoPlaybackView videoPlaybackView,
                                      VideoPlaybackInteractor videoPlaybackInteractor) {
        this.mVideoPlaybackView = videoPlaybackView;
        this.mVideoPlaybackInteractor = videoPlaybackInteractor;
    }
}
