package za.co.immedia.alchemy.interactors.listeners;

import java.util.List;

import za.co.immedia.alchemy.models.chat.ChatGroupsCount;

/**
 * Callback for fetching groups; success delivers the per-group counts as ChatGroupsCount items.
 */
public interface GroupAlertsOnFinishedListener {
    /**
     * Send back data onFinished listener after success of subscription
     * @param subscribe the fetched groups
     */
    void onSuccess( List<ChatGroupsCount> subscribe);

    /**
     * Send back data onFinished listener after fail subscription
     * @param e the exception
     */
    void onError(Throwable e);
}
