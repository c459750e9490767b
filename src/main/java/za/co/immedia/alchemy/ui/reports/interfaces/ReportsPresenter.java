/*
 * Single entry point for loading one page of recent reports.
 */
package za.co.immedia.alchemy.ui.reports.interfaces;

import rx.subscriptions.CompositeSubscription;

public interface ReportsPresenter {
    void fetchRecentReports(CompositeSubscription compositeSubscription, int pageNumber, int pageSize);
}
