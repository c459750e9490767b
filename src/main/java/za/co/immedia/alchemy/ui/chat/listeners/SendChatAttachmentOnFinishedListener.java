package za.co.immedia.alchemy.ui.chat.listeners;

import za.co.immedia.alchemy.models.chat.ChatAttachmentResponse;

/**
 * Outcome of sending a chat attachment: the attachment response on success, the failure otherwise.
 */
public interface SendChatAttachmentOnFinishedListener {
    void onSuccess(ChatAttachmentResponse chatAttachmentResponse);

    void onError(Throwable throwable);
}
