package za.co.immedia.alchemy.ui.chat.listeners;

import za.co.immedia.alchemy.models.chat.ChatsResponse;

/**
 * Outcome of fetching chat messages: the messages response on success, the failure otherwise.
 */
public interface GetChatItemsOnFinishedListener {
    void onSuccess(ChatsResponse chatsResponse);

    void onError(Throwable throwable);
}
