/*
 * Screen-side callbacks that let the presenter toggle the refresh and paging loaders, report
 * errors and deliver pages of items.
 */
package za.co.immedia.alchemy.ui.competition.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.competitions.CompetitionItemType;

public interface CompetitionView {
    void startRefreshLoader();

    void stopRefreshLoader();

    void startPagingLoader();

    void stopPagingLoader();

    void showError(Throwable t);

    /**
     * isRefresh is true when the requested page number was zero or below.
     */
    void addCompetitionItems(List<CompetitionItemType> competitionItems, int nextPageNumber, boolean isRefresh);

    /**
     * Subscription container passed to the interactor on every fetch.
     */
    CompositeSubscription getCompositeSubscription();
}
