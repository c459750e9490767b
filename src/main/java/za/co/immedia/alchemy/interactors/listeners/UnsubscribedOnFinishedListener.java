package za.co.immedia.alchemy.interactors.listeners;

import za.co.immedia.alchemy.models.alert.GroupAlertResponse;

/**
 * Counterpart of SubscribedOnFinishedListener for unsubscribing; success also carries a
 * GroupAlertResponse.
 */
public interface UnsubscribedOnFinishedListener {
    /**
     * Send back data onFinished listener after success of unsubscription
     * @param group the response
     */
    void onSuccess(GroupAlertResponse group);

    /**
     * Send back data onFinished listener after fail unsubscription
     * @param e the exception
     */
    void onError(Throwable e);
}
