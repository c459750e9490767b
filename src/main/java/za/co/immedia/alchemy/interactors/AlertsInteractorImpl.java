/*
 * Sends one bulk request for a list of group ids, calling join or leave on NetworkManager
 * according to the enable flag, and reports the result to a listener on the main thread.
 */
package za.co.immedia.alchemy.interactors;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.AlertsInteractor;
import za.co.immedia.alchemy.interactors.listeners.BulkGroupsOnFinishedListener;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Group alerts for many groups at once: joining the groups switches their alerts on, leaving them off.
 */
public class AlertsInteractorImpl implements AlertsInteractor {

    private final NetworkManager mNetworkManager;

    public AlertsInteractorImpl(NetworkManager networkManager) {
        this.mNetworkManager = networkManager;
    }

    @Override
    public void joinGroupsInBulk(boolean enable, CompositeSubscription compositeSubscription, ArrayList<String> groupIds,
                                 BulkGroupsOnFinishedListener listener) {
        // The request runs on the io scheduler and the result arrives on the main thread. The
        // subscription is added to the caller's CompositeSubscription, so unsubscribing it stops
        // either listener method from being called.
        compositeSubscription.add((enable ? mNetworkManager.joinToBulkGroups(groupIds) : mNetworkManager.leaveToBulkGroups(groupIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, listener::onError));
    }
}
