/*
 * Declares a paged news fetch: an int page goes in with the caller's CompositeSubscription, and
 * the results go to the listener.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.news.listeners.GetNewsOnFinishedListener;

public interface NewsInteractor {
    void fetchNewsItems(final CompositeSubscription compositeSubscription, int page, final GetNewsOnFinishedListener getNewsOnFinishedListener);
}
