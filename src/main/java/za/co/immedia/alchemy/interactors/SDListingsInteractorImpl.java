/*
 * Loads the businesses of one category and likes or unlikes a business through NetworkManager,
 * passing each response or error message to the listener given at construction. The three request
 * types share one CompositeSubscription taken lazily from a provider. They subscribe on the io
 * scheduler and report on the Android main thread. onDetach clears that composite, cancelling
 * whatever is still pending, and later calls keep using the same open composite.
 */
package za.co.immedia.alchemy.interactors;

import android.util.Log;

import javax.inject.Provider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.SDListingsInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.listings.listeners.SDListingsInteractorListener;

public class SDListingsInteractorImpl implements SDListingsInteractor {
    private final String TAG = getClass().getSimpleName();
    private Provider<CompositeSubscription> compositeSubscriptionProvider;
    /**
     * Shared by fetch, like and unlike requests; replaced only after it becomes unsubscribed.
     */
    private CompositeSubscription compositeSubscription;
    private NetworkManager networkManager;
    private SDListingsInteractorListener sdListingsInteractorListener;

    public SDListingsInteractorImpl(SDListingsInteractorListener sdListingsInteractorListener,
                                    Provider<CompositeSubscription> compositeSubscriptionProvider,
                                    NetworkManager networkManager) {
        this.sdListingsInteractorListener = sdListingsInteractorListener;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        this.networkManager = networkManager;
    }

    /**
     * An unsubscribed composite would cancel anything added to it immediately. So a fresh one is
     * pulled from the provider in that case, as well as on first use.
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
        if (compositeSubscription != null) {
            compositeSubscription.clear();
        }
    }

    @Override
    public void fetchBusinesses(String categoryId) {
        // The category id goes straight to NetworkManager, and the listener gets the response
        // object unchanged.
        getCompositeSubscription().add(networkManager.getBusinesses(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    sdListingsInteractorListener.onFetchBusinesses(response);
                }, throwable -> {
                    Log.e(TAG, "fetchBusinesses Error: " + throwable.getMessage());
                    throwable.printStackTrace();
                    sdListingsInteractorListener.onError(throwable.getMessage());
                }));
    }

    @Override
    public void likeBusiness(String businessId) {
        getCompositeSubscription().add(networkManager.likeBusiness(businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(likeResponse -> {
                    // Here the listener is called before the log line, while unlikeBusiness logs
                    // first; both run on the main thread.
                    sdListingsInteractorListener.onLikeBusiness(likeResponse);
                    Log.i(TAG, "likeBusiness" + likeResponse.toString());
                }, throwable -> {
                    Log.e(TAG, "likeBusiness Error: " + throwable.getMessage());
                    throwable.printStackTrace();
                    sdListingsInteractorListener.onError(throwable.getMessage());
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
                    sdListingsInteractorListener.onUnlikeBusiness(likeResponse);
                }, throwable -> {
                    Log.e(TAG, "unlikeBusiness Error: " + throwable.getMessage());
                    throwable.printStackTrace();
                    sdListingsInteractorListener.onError(throwable.getMessage());
                }));
    }
}
