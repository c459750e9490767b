package za.co.immedia.alchemy.interactors.listeners;

import za.co.immedia.alchemy.models.alert.GroupAlertResponse;

/**
 * Shared by join, leave, mute and unmute; success carries that group's GroupAlertResponse.
 */
public interface OnGroupAlertResponseListener {
    /**
     * Send back data onFinished listener after success of subscription
     * @param groupAlertResponse the response
     */
    void onSuccess(GroupAlertResponse groupAlertResponse);

    /**
     * Send back data onFinished listener after fail subscription
     * @param e the exception
     */
    void onError(Throwable e);
}
