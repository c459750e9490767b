/*
 * Fetches the list of groups, then joins, leaves, mutes or unmutes a single group by its id.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.listeners.GroupAlertsOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.OnGroupAlertResponseListener;

public interface GroupsInteractor {
    void fetchGroups(CompositeSubscription compositeSubscription, GroupAlertsOnFinishedListener listener);
    /**
     * Join, leave, mute and unmute share one signature and one listener type, so the response
     * alone does not say which action produced it.
     */
    void joinGroup(CompositeSubscription compositeSubscription, String groupId, OnGroupAlertResponseListener listener);
    void leaveGroup(CompositeSubscription compositeSubscription, String groupId, OnGroupAlertResponseListener listener);
    void muteGroup(CompositeSubscription compositeSubscription, String groupId, OnGroupAlertResponseListener listener);
    void unmuteGroup(CompositeSubscription compositeSubscription, String groupId, OnGroupAlertResponseListener listener);
}
