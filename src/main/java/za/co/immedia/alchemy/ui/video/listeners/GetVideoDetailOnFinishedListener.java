/*
 * Callback for loading one video's detail: it receives either the detail or the error.
 */
package za.co.immedia.alchemy.ui.video.listeners;

import za.co.immedia.alchemy.models.video.VideoItemDetail;

public interface GetVideoDetailOnFinishedListener {
    void onSuccess(VideoItemDetail videoItemDetail);

    void onError(Throwable e);
}
