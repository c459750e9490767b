/*
 * Fetches the dial board item list through the network manager and hands it to a listener the
 * caller supplies. The request is subscribed on a new thread and its results come back on the
 * Android main thread. The subscription is added to the caller's CompositeSubscription, so the
 * caller can cancel it along with its other work.
 */
package za.co.immedia.alchemy.interactors;

import android.util.Log;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.DialBoardInteractor;
import za.co.immedia.alchemy.models.dialboard.DialBoardItem;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.dialboard.listeners.GetDialBoardOnFinishedListener;

public class DialBoardInteractorImpl implements DialBoardInteractor {

    //region Private Members
    private NetworkManager mNetworkManager;
    //endregion


    //region Public Constructors
    public DialBoardInteractorImpl(NetworkManager networkManager) {
        this.mNetworkManager = networkManager;
    }
    //endregion

    @Override
    public void fetchDialBoardItems(CompositeSubscription compositeSubscription, final GetDialBoardOnFinishedListener dialBoardOnFinishedListener) {
        // Adding this to the caller's composite ties the request's lifetime to it. Each emitted
        // list goes to onSuccess and a failure goes to onError, and completion is ignored.
        compositeSubscription.add(mNetworkManager.getDialBoardItems()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DialBoardItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dialBoardOnFinishedListener.onError(e);
                        // String.valueOf turns a null message into the text null, so the log call
                        // never receives a null string.
                        Log.e("Network error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(List<DialBoardItem> groupResponse) {
                        dialBoardOnFinishedListener.onSuccess(groupResponse);
                    }
                }));
    }
}
