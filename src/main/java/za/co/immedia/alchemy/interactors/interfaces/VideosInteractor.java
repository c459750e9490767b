/*
 * Declares the video list and video detail requests. Both take the caller's CompositeSubscription,
 * and the detail request also takes a video id and its own listener type.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.video.listeners.GetVideoDetailOnFinishedListener;
import za.co.immedia.alchemy.ui.video.listeners.GetVideosOnFinishedListener;

public interface VideosInteractor {
    void fetchVideoItems(CompositeSubscription compositeSubscription, GetVideosOnFinishedListener listener);

    void fetchVideoDetail(CompositeSubscription compositeSubscription, String videoId,
                          GetVideoDetailOnFinishedListener listener);
}
