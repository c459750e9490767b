/*
 * Callback pair through which an asynchronous featured-items fetch reports either its failure or
 * its parsed response.
 */
package za.co.immedia.alchemy.ui.home.listeners;

import za.co.immedia.alchemy.models.featured.FeaturedItemsResponse;

public interface GetFeaturedItemsOnFinishedListener {

    void onError(Throwable error);

    void onSuccess(FeaturedItemsResponse featuredItemsResponse);
}
