package za.co.immedia.alchemy.interactors.interfaces;

import android.net.Uri;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody;
import za.co.immedia.alchemy.ui.chat.listeners.DeleteChatOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.GetChatCampaignsOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.GetChatItemsOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.ReactionsOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.SendChatAttachmentOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.SendChatOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.SendChatUserProfileOnFinishedListener;
import za.co.immedia.alchemy.ui.contentmoderation.listeners.BaseFinishedInterface;
import za.co.immedia.alchemy.ui.contentmoderation.listeners.GetContentReportedFinished;

public interface ChatInteractor {
    void fetchChatUserProfile(CompositeSubscription compositeSubscription, String userId, SendChatUserProfileOnFinishedListener sendChatUserProfileOnFinishedListener);

    void fetchChatCampaigns(CompositeSubscription compositeSubscription, GetChatCampaignsOnFinishedListener getChatCampaignsOnFinishedListener);

    void deleteMessage(CompositeSubscription compositeSubscription, String messageId, DeleteChatOnFinishedListener deleteChatOnFinishedListener);

    void fetchChatItems(CompositeSubscription compositeSubscription, String groupId, String page, GetChatItemsOnFinishedListener getChatItemsOnFinishedListener);

    void sendChat(CompositeSubscription compositeSubscription, SendChatRequest sendChatRequest, SendChatOnFinishedListener sendChatOnFinishedListener);

    void sendChatAttachment(CompositeSubscription compositeSubscription, String file, String thumbnail, String contentType, SendChatAttachmentOnFinishedListener sendChatAttachmentOnFinishedListener);

    /** Resolves a shared image url to a shareable uri; the result goes to ChatInteractorListener.onGetImageUri. */
    void getImageUri(String shareImageUrl);

    /** Resolves a shared video url to a shareable uri; the result goes to ChatInteractorListener.onGetVideoUri. */
    void getVideoUri(String shareVideoUrl);

    /** Resolves a shared audio url to a shareable uri; the result goes to ChatInteractorListener.onGetAudioUri. */
    void getAudioUri(String shareAudioUrl);

    void sendReaction(CompositeSubscription compositeSubscription, String chatId, String reaction, ReactionsOnFinishedListener reactionsOnFinishedListener);

    void blockUserRequest(CompositeSubscription compositeSubscription, String userId, BaseFinishedInterface baseFinishedInterface);

    void reportContent(CompositeSubscription compositeSubscription, ReportContentBody reportContentBody, GetContentReportedFinished getContentReportedFinished);

    void deleteReaction(CompositeSubscription compositeSubscription, String chatId, ReactionsOnFinishedListener reactionsOnFinishedListener);

    /** Processes an image for sending; the result goes to ChatInteractorListener.onGetImage. */
    void getImage(String imageUrl, String groupId);

    /** Processes a video for sending; the result goes to ChatInteractorListener.onGetVideo. */
    void getVideo(Uri videoUri, String groupId);

    /** Processes an audio clip for sending; the result goes to ChatInteractorListener.onGetAudio. */
    void getAudio(Uri audioUri, String groupId);
}
