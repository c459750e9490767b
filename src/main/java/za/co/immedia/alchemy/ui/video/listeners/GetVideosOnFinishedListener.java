/*
 * Callback for loading a page of videos: it receives either the items or the error.
 */
package za.co.immedia.alchemy.ui.video.listeners;

import java.util.List;

import za.co.immedia.alchemy.models.video.VideoItem;

public interface GetVideosOnFinishedListener {
    void onSuccess(List<VideoItem> videoItems);

    void onError(Throwable e);
}
