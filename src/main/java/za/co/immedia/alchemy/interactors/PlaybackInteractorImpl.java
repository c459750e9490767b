/*
 * Fetches the live stream list through NetworkManager and hands it to a listener on the Android
 * main thread. The request runs on a new thread, and its Subscription is added to the caller's
 * CompositeSubscription, so unsubscribing that composite cancels it and no callback arrives after
 * that.
 */
package za.co.immedia.alchemy.interactors;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.models.websocket.livestreamresponse.MultiStreamResponse;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.playback.listeners.GetLiveStreamOnFinishedListener;

public class PlaybackInteractorImpl implements PlaybackInteractor {

    private final NetworkManager mNetworkManager;

    public PlaybackInteractorImpl(NetworkManager networkManager) {
        this.mNetworkManager = networkManager;
    }

    @Override
    public void fetchLiveStream(CompositeSubscription compositeSubscription, final GetLiveStreamOnFinishedListener listener) {
        // observeOn comes before subscribeOn here, the reverse of the other interactors. In RxJava
        // 1 the order of the two does not change the outcome: the request still subscribes on the
        // new thread and results still reach the listener on the main thread.
        compositeSubscription.add(mNetworkManager.getLiveStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<MultiStreamResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(List<MultiStreamResponse> multiStreamResponses) {
                        listener.onSuccess(multiStreamResponses);
                    }
                }));
    }
}
