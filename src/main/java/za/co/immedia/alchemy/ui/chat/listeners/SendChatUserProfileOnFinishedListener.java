package za.co.immedia.alchemy.ui.chat.listeners;

import za.co.immedia.alchemy.models.user.ChatUserProfile;

/**
 * Outcome of fetching a chat user's profile: the profile on success, the failure otherwise.
 */
public interface SendChatUserProfileOnFinishedListener {
    void onSuccess(ChatUserProfile chatUserProfile);

    void onError(Throwable throwable);
}
