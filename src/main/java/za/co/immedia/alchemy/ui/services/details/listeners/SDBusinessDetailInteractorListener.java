/*
 * Receives the results of liking or unliking a business, or an error message.
 */
package za.co.immedia.alchemy.ui.services.details.listeners;

import za.co.immedia.alchemy.models.servicedirectory.LikeResponse;

public interface SDBusinessDetailInteractorListener {
    void onLikeBusiness(LikeResponse likeResponse);

    void onUnlikeBusiness(LikeResponse likeResponse);

    void onError(String message);
}
