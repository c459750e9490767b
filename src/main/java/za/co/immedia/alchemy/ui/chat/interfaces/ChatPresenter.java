/*
 * Contract for the presenter behind one chat group's conversation. setGroupId tells it which group
 * it serves. It pages messages by cursor, sends text and attachments, and handles reactions,
 * deletion, blocking and reporting. It also shares media out of the app and turns media shared
 * into the app into processed image or video URIs.
 */
package za.co.immedia.alchemy.ui.chat.interfaces;

import android.net.Uri;

import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody;

public interface ChatPresenter {
    void setGroupId(String groupId);

    String getUserId();

    int getNumberOfHeaders();

    boolean isChatMessageValid(String message);

    void canUseFeature(Boolean isDelete);

    /**
     * cursor selects the page to fetch; isDelete is a boxed Boolean and may be null.
     */
    void fetchChatMessages(String cursor, Boolean isDelete);

    void fetchChatCampaigns();

    void fetchChatUserProfile(String userId);

    void updateReceivedChatMessages(ChatItemResponse chatItemResponse);

    void clearUnreadCount();

    void sendChat(SendChatRequest sendChatRequest, String thumbnailPath);

    void sendChatAttachment(String filePath, String thumbPath, String contentType, String message, String groupId);

    void deleteMessage(ChatItemResponse deleteItem);

    void sendReaction(String itemId, String reaction);

    void deleteReaction(String itemId);

    void blockUser(String userId);

    void reportContent(ChatItemResponse chatItem, ReportContentBody reportContentBody, String selectedCategories);

    void copyShareContent(ChatItemResponse item, int shareType);

    /** Shares an attachment file directly; shareType 1 = image, 2 = video, 3 = audio. */
    void shareAttachmentStaright(String filePath, int shareType);

    void shareImage(String imageUrl);

    void shareVideo(String videoUrl);

    void shareAudio(String audioUrl);

    /** Handles media shared into the app; mediaType is the intent extra holding it ("extra_shared_image" ...). */
    void processIncomingMedia(String mediaType);

    /**
     * The image variant takes its media as a String, while the video variant below takes a Uri.
     */
    void getProcessedImageUri(String mediaUri, String message, String groupId);

    void getProcessedVideoUri(Uri mediaUri, String message, String groupId);
}
