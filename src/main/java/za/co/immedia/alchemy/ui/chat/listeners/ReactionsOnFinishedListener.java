package za.co.immedia.alchemy.ui.chat.listeners;

import za.co.immedia.alchemy.models.chat.ChatItemResponse;

/**
 * Outcome of a reaction call: the updated chat item on success, the failure otherwise.
 */
public interface ReactionsOnFinishedListener {
    void onSuccess(ChatItemResponse chatItemResponse);

    void onError(Throwable throwable);
}
