/*
 * Playback screen side: it receives the stream list and playback state, hides or initialises the
 * bottom sheet, and supplies the subscription that requests run on.
 */
package za.co.immedia.alchemy.ui.playback.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.websocket.livestreamresponse.MultiStreamResponse;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;

public interface PlaybackView {
    void setMultiStreamResponses(List<MultiStreamResponse> multiStreamResponses);

    void setPlaybackLiveStreamInformation(RewindPlaybackState playbackMetadata);

    void hideExpandedBottomSheet();

    void initialiseBottomSheet();

    CompositeSubscription getCompositeSubscription();
}
