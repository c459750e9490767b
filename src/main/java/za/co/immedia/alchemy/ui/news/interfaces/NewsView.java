/*
 * Screen side of the news list: it shows or hides the refresh and paging loaders, reports errors,
 * and receives each page of items with the next page number and whether it was a refresh.
 */
package za.co.immedia.alchemy.ui.news.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.news.NewsItemType;

public interface NewsView {
    void startRefreshLoader();

    void stopRefreshLoader();

    void startPagingLoader();

    void stopPagingLoader();

    void showError(Throwable t);

    void addNewsItems(List<NewsItemType> newsItems, int nextPageNumber, boolean isRefresh);

    CompositeSubscription getCompositeSubscription();
}
