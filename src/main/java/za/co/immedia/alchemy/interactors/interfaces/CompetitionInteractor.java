/*
 * Fetches competition items for a given app code; the call returns nothing, so results and
 * failures reach the caller only through the listener.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.competition.listeners.GetCompetitionsOnFinishedListener;

public interface CompetitionInteractor {
    void fetchCompetitionItems(final CompositeSubscription compositeSubscription, int appCode, final GetCompetitionsOnFinishedListener getCompetitionsOnFinishedListener);
}
