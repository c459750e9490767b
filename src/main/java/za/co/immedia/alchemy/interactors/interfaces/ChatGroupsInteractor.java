/*
 * Declares the chat group requests: listing groups for a list of types, and joining, leaving,
 * muting and unmuting one group by id. Each method takes the caller's CompositeSubscription. The
 * four group actions share OnChatGroupActionListener, so one listener type receives the updated
 * group from any of them.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.listeners.OnChatGroupActionListener;
import za.co.immedia.alchemy.ui.chat.listeners.GetChatGroupsOnFinishedListener;

public interface ChatGroupsInteractor {
    void fetchChatGroupsByTypes(ArrayList<String> types, CompositeSubscription compositeSubscription, GetChatGroupsOnFinishedListener listener);

    void joinChatGroup(CompositeSubscription compositeSubscription, String groupId, OnChatGroupActionListener listener);

    void leaveChatGroup(CompositeSubscription compositeSubscription, String groupId, OnChatGroupActionListener listener);

    void muteGroup(CompositeSubscription compositeSubscription, String groupId, OnChatGroupActionListener listener);

    void unmuteGroup(CompositeSubscription compositeSubscription, String groupId, OnChatGroupActionListener listener);
}
