/*
 * Asks the playback interactor for the live streams on the view's composite subscription and
 * drives the bottom sheet from the outcome: a stream list initialises the sheet and is handed
 * over, while no streams or a failure hide the expanded sheet.
 */
package za.co.immedia.alchemy.ui.playback;

import java.util.List;

import timber.log.Timber;

import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.models.websocket.livestreamresponse.MultiStreamResponse;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;
import za.co.immedia.alchemy.ui.playback.listeners.GetLiveStreamOnFinishedListener;

public class PlaybackPresenterImpl implements PlaybackPresenter {

    private final PlaybackView mPlaybackView;
    private final PlaybackInteractor mPlaybackInteractor;

    public PlaybackPresenterImpl(PlaybackView playbackView, PlaybackInteractor playbackInteractor) {
        this.mPlaybackView = playbackView;
        this.mPlaybackInteractor = playbackInteractor;
    }

    /**
     * Fetches the station's streams (with what each is playing now) and hands them to the playback bar.
     */
    @Override
    public void fetchLiveStream() {
        mPlaybackInteractor.fetchLiveStream(mPlaybackView.getCompositeSubscription(),
                new GetLiveStreamOnFinishedListener() {
                    @Override
                    public void onSuccess(List<MultiStreamResponse> multiStreamResponses) {
                        // A null list is handled like an empty one; either way the sheet is hidden
                        // and not initialised.
                        if (multiStreamResponses == null || multiStreamResponses.isEmpty()) {
                            mPlaybackView.hideExpandedBottomSheet();
                            return;
                        }
                        // On every non-empty result initialiseBottomSheet runs before
                        // setMultiStreamResponses.
                        mPlaybackView.initialiseBottomSheet();
                        mPlaybackView.setMultiStreamResponses(multiStreamResponses);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only logged; the user sees the sheet hidden, as with an empty
                        // result, and nothing retries.
                        Timber.e(throwable, "Fetching the live stream failed");
                        mPlaybackView.hideExpandedBottomSheet();
                    }
                });
    }
}
