package za.co.immedia.alchemy.ui.chat.listeners;

import za.co.immedia.alchemy.models.chat.ChatCampaign;

/**
 * Outcome of fetching a chat campaign: the campaign on success, the failure otherwise.
 */
public interface GetChatCampaignsOnFinishedListener {
    void onSuccess(ChatCampaign chatCampaign);

    void onError(Throwable throwable);
}
