/*
 * Contract for the presenter behind a list of chat groups. It loads and validates groups for a set
 * of types, and changes one group's membership, mute state or unread count for the user.
 */
package za.co.immedia.alchemy.ui.chat.interfaces;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroupResponse;

public interface ChatGroupsPresenter {
    void fetchChatGroupsByTypes(ArrayList<String> types);

    void validateChatGroups(ChatGroupResponse chatGroupResponse, ArrayList<String> types, boolean isActive);

    /**
     * The membership and mute calls take the caller's CompositeSubscription rather than holding
     * one of their own.
     */
    void joinChatGroup(CompositeSubscription compositeSubscription, ChatGroup chatGroup);

    void leaveChatGroup(CompositeSubscription compositeSubscription, ChatGroup chatGroup);

    void muteGroup(CompositeSubscription compositeSubscription, ChatGroup chatGroup);

    void unmuteGroup(CompositeSubscription compositeSubscription, ChatGroup chatGroup);

    void clearUnreadCount(String groupId);
}
