/*
 * Fetches all groups, and joins, leaves, mutes or unmutes one group through the same
 * NetworkManager calls the chat screens use. Each ChatGroup returned by a single-group action is
 * turned into a GroupAlertResponse before the listener sees it. Work is subscribed on the io
 * scheduler and observed on the main thread. Every subscription goes into the caller's
 * CompositeSubscription, so unsubscribing it stops delivery.
 */
package za.co.immedia.alchemy.interactors;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.GroupsInteractor;
import za.co.immedia.alchemy.interactors.listeners.GroupAlertsOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.OnGroupAlertResponseListener;
import za.co.immedia.alchemy.models.alert.GroupAlertResponse;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * The tenant's groups by type (how many of each) and one group's membership and alerts, each change answered
 * with the group's new alert state.
 */
public class GroupsInteractorImpl implements GroupsInteractor {

    private final NetworkManager mNetworkManager;

    public GroupsInteractorImpl(NetworkManager networkManager) {
        this.mNetworkManager = networkManager;
    }

    /**
     * The result of getAllGroups goes straight to the listener with no conversion, unlike the
     * single-group actions below.
     */
    @Override
    public void fetchGroups(CompositeSubscription compositeSubscription, GroupAlertsOnFinishedListener listener) {
        compositeSubscription.add(mNetworkManager.getAllGroups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, listener::onError));
    }

    @Override
    public void joinGroup(CompositeSubscription compositeSubscription, String groupId, OnGroupAlertResponseListener listener) {
        act(compositeSubscription, mNetworkManager.joinChatGroup(groupId), listener);
    }

    @Override
    public void leaveGroup(CompositeSubscription compositeSubscription, String groupId, OnGroupAlertResponseListener listener) {
        act(compositeSubscription, mNetworkManager.leaveChatGroup(groupId), listener);
    }

    /**
     * Mute calls disableNotification and unmute calls enableNotification; the listener learns the
     * resulting state from notificationsEnabled in the returned alert.
     */
    @Override
    public void muteGroup(CompositeSubscription compositeSubscription, String groupId, OnGroupAlertResponseListener listener) {
        act(compositeSubscription, mNetworkManager.disableNotification(groupId), listener);
    }

    @Override
    public void unmuteGroup(CompositeSubscription compositeSubscription, String groupId, OnGroupAlertResponseListener listener) {
        act(compositeSubscription, mNetworkManager.enableNotification(groupId), listener);
    }

    /**
     * map comes before observeOn, so the conversion runs before results move to the main thread;
     * only the listener callbacks run there.
     */
    private void act(CompositeSubscription compositeSubscription, Observable<ChatGroup> request,
                     OnGroupAlertResponseListener listener) {
        compositeSubscription.add(request
                .map(GroupsInteractorImpl::toAlert)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, listener::onError));
    }

    /**
     * Copies only id, name, joined state and notification state, and drops the ChatGroup's other
     * fields. For example, a joined group with notifications on gives isJoined true and
     * notificationsEnabled true.
     */
    private static GroupAlertResponse toAlert(ChatGroup chatGroup) {
        GroupAlertResponse alert = new GroupAlertResponse();
        alert.id = chatGroup.getId();
        alert.name = chatGroup.getName();
        alert.isJoined = chatGroup.isJoined();
        alert.notificationsEnabled = chatGroup.isNotificationsEnabled();
        return alert;
    }
}
