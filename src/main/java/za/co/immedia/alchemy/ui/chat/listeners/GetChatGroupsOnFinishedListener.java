package za.co.immedia.alchemy.ui.chat.listeners;

import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroupResponse;

/**
 * Outcome of fetching chat groups: the group response on success, the failure otherwise.
 */
public interface GetChatGroupsOnFinishedListener {
    void onSuccess(ChatGroupResponse chatGroupResponse);

    void onError(Throwable throwable);
}
