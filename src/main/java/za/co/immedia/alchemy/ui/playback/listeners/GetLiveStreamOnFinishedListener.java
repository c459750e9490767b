/*
 * Callback for a live stream fetch: the list of streams, or the failure.
 */
package za.co.immedia.alchemy.ui.playback.listeners;

import java.util.List;

import za.co.immedia.alchemy.models.websocket.livestreamresponse.MultiStreamResponse;

public interface GetLiveStreamOnFinishedListener {
    void onSuccess(List<MultiStreamResponse> multiStreamResponses);

    void onError(Throwable throwable);
}
