/*
 * Callbacks that the chat groups presenter calls on its screen. They show a fetched group response
 * or an empty screen, run the refresh loader, and give feedback through toasts, snack bars and
 * errors. They also update a single group's mute icon or joined state, and move to a chat or
 * another screen.
 */
package za.co.immedia.alchemy.ui.chat.interfaces;

import android.content.Intent;
import android.os.Bundle;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroupResponse;

public interface ChatGroupsView {
    CompositeSubscription getCompositeSubscription();

    void setChatGroupResponse(ChatGroupResponse chatGroupResponse);

    void navigateToChatScreen(String groupId, String groupName, boolean isReadOnly, String groupDescription,
                              boolean joined, String groupImage, String groupImageUrl, boolean isGroupsActive,
                              int unreadCount);

    void refreshData();

    void startActionIntent(Intent intent, String msg);

    void showToast(String message, int length);

    void showError(Throwable throwable);

    void startRefreshLoader();

    void stopRefreshLoader();

    void finishActivity();

    void showNoChatGroupsScreen();

    void updateMuteIcon(ChatGroup chatGroup);

    void showSnackBar(String message);

    /**
     * isJoined is a boxed Boolean, so callers may pass null.
     */
    void updateData(Boolean isJoined, ChatGroup chatGroup);

    void transitionTo(Class<?> toClass, Bundle extras, int requestCode, boolean finish);
}
