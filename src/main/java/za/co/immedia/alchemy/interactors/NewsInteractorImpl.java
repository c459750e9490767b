/*
 * Fetches one page of news through NetworkManager and passes the response to a listener on the
 * main thread. The subscription is added to the caller's CompositeSubscription.
 */
package za.co.immedia.alchemy.interactors;

import android.content.SharedPreferences;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.NewsInteractor;
import za.co.immedia.alchemy.models.news.NewsItemsResponse;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.news.listeners.GetNewsOnFinishedListener;

public class NewsInteractorImpl implements NewsInteractor {

    @Inject
    NetworkManager networkManager;

    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    public NewsInteractorImpl(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    @Override
    public void fetchNewsItems(CompositeSubscription compositeSubscription, int page, final GetNewsOnFinishedListener getNewsOnFinishedListener) {
        // subscribeOn acts on the source wherever it appears in the chain, so the request starts
        // on a new thread while the results still arrive on the main thread because of observeOn.
        compositeSubscription.add(networkManager.getNews(page)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<NewsItemsResponse>() {
                    // Completion needs no handling, because success is reported from onNext; a
                    // stream that completes without emitting reaches neither listener method.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getNewsOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(NewsItemsResponse newsResponse) {
                        getNewsOnFinishedListener.onSuccess(newsResponse);
                    }
                }));
    }
}
