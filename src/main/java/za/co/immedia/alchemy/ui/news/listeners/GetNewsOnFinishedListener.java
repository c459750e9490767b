/*
 * Callback for a news fetch: the response on success, or the failure.
 */
package za.co.immedia.alchemy.ui.news.listeners;

import za.co.immedia.alchemy.models.news.NewsItemsResponse;

public interface GetNewsOnFinishedListener {
    void onSuccess(NewsItemsResponse newsResponse);

    void onError(Throwable t);
}
