/*
 * Declares what a chat screen offers to the code driving it. That covers its host activity and
 * subscription container, reading the typed message and intent extras, and loading state. It also
 * covers filling, paging and updating the chat list, profile and campaign display, reaction and
 * content-moderation feedback, dialogs, and navigation. An implementer has to provide every one of
 * these; the interface has no defaults.
 */
package za.co.immedia.alchemy.ui.chat.interfaces;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.chat.ChatCampaign;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.ChatsResponse;
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent;
import za.co.immedia.alchemy.models.user.ChatUserProfile;

public interface ChatView {
    /**
     * Subscriptions added here can be unsubscribed together through the one CompositeSubscription
     * the implementer owns.
     */
    CompositeSubscription getCompositeSubscription();

    /**
     * Exposes the androidx FragmentActivity so callers can reach an Android context and fragment
     * manager.
     */
    FragmentActivity getActivity();

    /** A string extra of the hosting activity's intent. */
    String getStringExtra(String key);

    String getChatTextMessage();

    void startLoading();

    void stopLoading();

    void hideLoadingIndicator();

    void setChatItemList(ChatsResponse chatsResponse);

    /**
     * Both page bounds are plain strings; the interface fixes no date format.
     */
    void setPaginationValues(String startPageRequestDate, String endPageRequestDate);

    void updateChatItemsList(ChatItemResponse chatItemResponse);

    void updateChatItem(String itemId);

    void onSocketMessageReceived(ChatItemResponse chatItemResponse);

    void deleteMessage(ChatItemResponse chatItemResponse);

    void refreshChat();

    void initMessageOptions(ChatItemResponse chatItemResponse);

    void setChatUserProfile(ChatUserProfile chatUserProfile);

    void showHideChatCampaign(ChatCampaign chatCampaign);

    void sendReactionToast(String reaction, int messageResId);

    void removeReactionToast(int messageResId);

    void showRegisterPrompt();

    void showCmError(String message);

    void showCmSuccess(ReportedContent reportedContent, ChatItemResponse chatItemResponse);

    void showErrorMessage(Throwable throwable);

    void showToast(int messageResId);

    void showMessage(String title, String message);

    /**
     * Two-button variant: each listener is paired with its button label.
     */
    void showMessage(String title, String message, DialogInterface.OnClickListener positiveListener,
                     DialogInterface.OnClickListener negativeListener, String positiveText, String negativeText);

    void startActionIntent(Intent intent, String title);

    /**
     * Carries the target class, extras and a request code, plus a flag on whether to finish the
     * current screen.
     */
    void transitionTo(Class<?> toClass, Bundle extras, int requestCode, boolean finish);
}
