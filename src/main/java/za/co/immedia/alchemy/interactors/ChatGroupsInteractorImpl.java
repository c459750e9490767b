/*
 * Passes chat group requests from the UI to NetworkManager: fetching groups for a list of types,
 * and joining, leaving, muting or unmuting one group. Each request is subscribed on the io
 * scheduler, and onSuccess or onError is delivered on the main thread. Each subscription is added
 * to the caller's CompositeSubscription, so unsubscribing it drops results still pending. Mute and
 * unmute call disableNotification and enableNotification.
 */
package za.co.immedia.alchemy.interactors;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.ChatGroupsInteractor;
import za.co.immedia.alchemy.interactors.listeners.OnChatGroupActionListener;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.listeners.GetChatGroupsOnFinishedListener;

public class ChatGroupsInteractorImpl implements ChatGroupsInteractor {

    private final NetworkManager mNetworkManager;

    public ChatGroupsInteractorImpl(NetworkManager networkManager) {
        this.mNetworkManager = networkManager;
    }

    /**
     * The types list goes to NetworkManager unchanged, and the listener receives whatever its
     * observable emits, with no conversion.
     */
    @Override
    public void fetchChatGroupsByTypes(ArrayList<String> types, CompositeSubscription compositeSubscription,
                                       GetChatGroupsOnFinishedListener listener) {
        compositeSubscription.add(mNetworkManager.fetchChatGroupsByTypes(types)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, listener::onError));
    }

    @Override
    public void joinChatGroup(CompositeSubscription compositeSubscription, String groupId,
                              OnChatGroupActionListener listener) {
        act(compositeSubscription, mNetworkManager.joinChatGroup(groupId), listener);
    }

    @Override
    public void leaveChatGroup(CompositeSubscription compositeSubscription, String groupId,
                               OnChatGroupActionListener listener) {
        act(compositeSubscription, mNetworkManager.leaveChatGroup(groupId), listener);
    }

    /**
     * Muting calls disableNotification for the group; the listener receives the ChatGroup that the
     * request emits.
     */
    @Override
    public void muteGroup(CompositeSubscription compositeSubscription, String groupId,
                          OnChatGroupActionListener listener) {
        act(compositeSubscription, mNetworkManager.disableNotification(groupId), listener);
    }

    @Override
    public void unmuteGroup(CompositeSubscription compositeSubscription, String groupId,
                            OnChatGroupActionListener listener) {
        act(compositeSubscription, mNetworkManager.enableNotification(groupId), listener);
    }

    /**
     * Shared by the four single-group actions so that all of them are scheduled and reported in
     * the same way; each ChatGroup emitted goes to onSuccess and any failure to onError.
     */
    private void act(CompositeSubscription compositeSubscription, Observable<ChatGroup> request,
                     OnChatGroupActionListener listener) {
        compositeSubscription.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, listener::onError));
    }
}
