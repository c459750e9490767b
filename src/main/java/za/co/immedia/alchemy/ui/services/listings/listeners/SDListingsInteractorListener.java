/*
 * Callbacks through which the listings interactor hands back the fetched businesses, the result of
 * a like or an unlike, or an error message.
 */
package za.co.immedia.alchemy.ui.services.listings.listeners;

import java.util.List;

import za.co.immedia.alchemy.models.servicedirectory.LikeResponse;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryBusinessResponse;

public interface SDListingsInteractorListener {
    void onFetchBusinesses(List<ServiceDirectoryBusinessResponse> businessList);

    void onLikeBusiness(LikeResponse likeResponse);

    void onUnlikeBusiness(LikeResponse likeResponse);

    /**
     * Receives failures as a message string rather than a Throwable, so the receiver cannot branch
     * on the error's type.
     */
    void onError(String message);
}
