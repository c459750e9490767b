/*
 * View for the chat group tabs; it receives per-type group counts or an error and exposes a
 * CompositeSubscription.
 */
package za.co.immedia.alchemy.ui.chat.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.chat.ChatGroupsCount;

public interface ChatGroupsTabsView {
    CompositeSubscription getCompositeSubscription();

    void setChatGroupSizes(List<ChatGroupsCount> chatGroupsCounts);

    void showError(Throwable throwable);
}
