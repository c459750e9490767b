package za.co.immedia.alchemy.interactors.listeners;

import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;

public interface OnChatGroupActionListener {
    /**
     * Called with the updated group after a join, leave, mute or unmute request succeeded.
     */
    void onSuccess(ChatGroup chatGroup);

    void onError(Throwable throwable);
}
