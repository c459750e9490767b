/*
 * Fetches the live stream with no other input; the result reaches the caller only through the
 * listener.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.playback.listeners.GetLiveStreamOnFinishedListener;

public interface PlaybackInteractor {
    void fetchLiveStream(CompositeSubscription compositeSubscription, GetLiveStreamOnFinishedListener listener);
}
