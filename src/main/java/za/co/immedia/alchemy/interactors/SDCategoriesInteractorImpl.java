/*
 * Fetches the service directory categories from NetworkManager and hands the response, or the
 * error message, to the listener given at construction. The request subscribes on the io scheduler
 * and reports on the Android main thread. Its subscription lives in a composite taken lazily from
 * a provider, so that onDetach can cancel it.
 */
package za.co.immedia.alchemy.interactors;

import android.util.Log;

import javax.inject.Provider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.SDCategoriesInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.categories.listeners.SDCategoriesInteractorListener;

public class SDCategoriesInteractorImpl implements SDCategoriesInteractor {
    private final String TAG = getClass().getSimpleName();
    private Provider<CompositeSubscription> compositeSubscriptionProvider;
    private CompositeSubscription compositeSubscription;
    private NetworkManager networkManager;
    private SDCategoriesInteractorListener sdCategoriesInteractorListener;

    public SDCategoriesInteractorImpl(SDCategoriesInteractorListener sdCategoriesInteractorListener,
                                      Provider<CompositeSubscription> compositeSubscriptionProvider,
                                      NetworkManager networkManager) {
        this.sdCategoriesInteractorListener = sdCategoriesInteractorListener;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        this.networkManager = networkManager;
    }

    /**
     * Returns the live composite, taking a new one from the provider when none exists yet or the
     * previous one was unsubscribed, since an unsubscribed composite would cancel the new request
     * at once.
     */
    public CompositeSubscription getCompositeSubscription() {
        if (compositeSubscription == null
                || compositeSubscription.isUnsubscribed()) {
            compositeSubscription = compositeSubscriptionProvider.get();
        }

        return compositeSubscription;
    }


    @Override
    public void fetchServiceDirectoryCategories() {
        // Each call starts an independent request next to any still pending. Two calls therefore
        // produce two listener callbacks.
        getCompositeSubscription().add(networkManager.getBusinessDirCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceDirectoryCategoryResponses -> {
                    sdCategoriesInteractorListener.onFetchServiceDirectoryCategories(serviceDirectoryCategoryResponses);
                }, throwable -> {
                    Log.e(TAG, "fetchServiceDirectoryCategories error: " + throwable.getMessage());
                    throwable.printStackTrace();
                    sdCategoriesInteractorListener.onError(throwable.getMessage());
                }));
    }

    @Override
    public void onDetach() {
        // Null only when no fetch was ever started; clear cancels pending fetches without closing
        // the composite.
        if (compositeSubscription != null) {
            compositeSubscription.clear();
        }
    }
}
