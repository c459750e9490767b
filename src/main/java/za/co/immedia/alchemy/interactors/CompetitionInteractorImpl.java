/*
 * Fetches one page of competition items through NetworkManager and passes the response or error to
 * the caller's listener on the Android main thread. The subscription goes into the caller's
 * CompositeSubscription so the caller can cancel it.
 */
package za.co.immedia.alchemy.interactors;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.models.competitions.CompetitionItemsResponse;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.competition.listeners.GetCompetitionsOnFinishedListener;

public class CompetitionInteractorImpl implements CompetitionInteractor {

    private NetworkManager networkManager;

    public CompetitionInteractorImpl(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    @Override
    public void fetchCompetitionItems(CompositeSubscription compositeSubscription, int page, final GetCompetitionsOnFinishedListener getCompetitionsOnFinishedListener) {
        // observeOn is written before subscribeOn here, but in RxJava the request still runs on a
        // new thread and the callbacks still arrive on the main thread. Completion is ignored, so
        // an empty stream produces no callback.
        compositeSubscription.add(networkManager.getCompetitionItems(page)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<CompetitionItemsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getCompetitionsOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(CompetitionItemsResponse competitionResponse) {
                        getCompetitionsOnFinishedListener.onSuccess(competitionResponse);
                    }
                }));
    }
}
