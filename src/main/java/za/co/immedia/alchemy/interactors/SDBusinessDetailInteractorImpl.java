/*
 * Sends like and unlike requests for a business through NetworkManager and reports each result, or
 * the error message, to the listener given at construction. Each request subscribes on the RxJava
 * io scheduler and delivers its callbacks on the Android main thread. Its subscription goes into a
 * CompositeSubscription taken lazily from a provider. onDetach clears that composite so pending
 * requests stop delivering, and later requests keep using it.
 */
package za.co.immedia.alchemy.interactors;

import android.util.Log;

import javax.inject.Provider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.details.listeners.SDBusinessDetailInteractorListener;

public class SDBusinessDetailInteractorImpl implements SDBusinessDetailInteractor {
    private final String TAG = getClass().getSimpleName();
    private Provider<CompositeSubscription> compositeSubscriptionProvider;
    /**
     * Holds every live request; null until the first request, and replaced by
     * getCompositeSubscription once it reports unsubscribed.
     */
    private CompositeSubscription compositeSubscription;
    private NetworkManager networkManager;
    private SDBusinessDetailInteractorListener sdBusinessDetailInteractorListener;

    public SDBusinessDetailInteractorImpl(SDBusinessDetailInteractorListener sdBusinessDetailInteractorListener,
                                          Provider<CompositeSubscription> compositeSubscriptionProvider,
                                          NetworkManager networkManager) {
        this.sdBusinessDetailInteractorListener = sdBusinessDetailInteractorListener;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        this.networkManager = networkManager;
    }

    /**
     * In RxJava an unsubscribed CompositeSubscription unsubscribes anything added to it at once,
     * and its callbacks would never fire. So a fresh composite is taken from the provider on first
     * use and whenever the old one has been unsubscribed.
     */
    public CompositeSubscription getCompositeSubscription() {
        if (compositeSubscription == null
                || compositeSubscription.isUnsubscribed()) {
            compositeSubscription = compositeSubscriptionProvider.get();
        }

        return compositeSubscription;
    }

    @Override
    public void onDetach() {
        // clear cancels pending requests but leaves the composite open for reuse. It is null only
        // when no request was ever made.
        if (compositeSubscription != null) {
            compositeSubscription.clear();
        }
    }

    @Override
    public void likeBusiness(String businessId) {
        getCompositeSubscription().add(networkManager.likeBusiness(businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(likeResponse -> {
                    sdBusinessDetailInteractorListener.onLikeBusiness(likeResponse);
                    Log.i(TAG, "likeBusiness" + likeResponse.toString());
                }, throwable -> {
                    // The listener receives only the message text, which is null for exceptions
                    // built without a message.
                    Log.e(TAG, "likeBusiness Error: " + throwable.getMessage());
                    throwable.printStackTrace();
                    sdBusinessDetailInteractorListener.onError(throwable.getMessage());
                }));
    }

    @Override
    public void unlikeBusiness(String businessId) {
        getCompositeSubscription().add(networkManager.unlikeBusiness(businessId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(likeResponse -> {
                    Log.i(TAG, "unlikeBusiness" + likeResponse.toString());
                    sdBusinessDetailInteractorListener.onUnlikeBusiness(likeResponse);
                }, throwable -> {
                    Log.e(TAG, "unlikeBusiness Error: " + throwable.getMessage());
                    throwable.printStackTrace();
                    sdBusinessDetailInteractorListener.onError(throwable.getMessage());
                }));
    }
}
