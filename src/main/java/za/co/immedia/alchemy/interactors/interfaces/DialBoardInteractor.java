/*
 * Fetches dial board items in one call with no paging or filter; results come back only through
 * the listener.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.dialboard.listeners.GetDialBoardOnFinishedListener;

public interface DialBoardInteractor {
    void fetchDialBoardItems(CompositeSubscription compositeSubscription, GetDialBoardOnFinishedListener listener);
}
