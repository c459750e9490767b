/*
 * Runs network calls for the group list, live streams, the current profile, email and device
 * verification resends, and profile updates through the network manager, delivering each result or
 * error to a listener on the Android main thread. Every method adds its subscription to the
 * caller's CompositeSubscription, so the caller can cancel them all together. Requests are
 * subscribed on an io or new thread and observed on the main thread, whichever order the two
 * operators are written in.
 */
package za.co.immedia.alchemy.interactors;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import retrofit.client.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.HomeInteractor;
import za.co.immedia.alchemy.interactors.listeners.GroupAlertsOnFinishedListener;
import za.co.immedia.alchemy.models.user.UserRequest;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.models.websocket.livestreamresponse.MultiStreamResponse;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;
import za.co.immedia.alchemy.ui.playback.listeners.GetLiveStreamOnFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;

public class HomeInteractorImpl implements HomeInteractor {

    //region Private Members
    NetworkManager mNetworkManager;
    GlobalLabsNetworkManager mGlobalLabsNetworkManager;
    //endregion


    //region Public Constructors
    public HomeInteractorImpl(NetworkManager networkManager) {
        this.mNetworkManager = networkManager;
    }

    /**
     * Only this constructor sets the lab network manager; the methods here use mNetworkManager
     * alone.
     */
    public HomeInteractorImpl(NetworkManager networkManager, GlobalLabsNetworkManager globalLabsNetworkManager) {
        this.mNetworkManager = networkManager;
        this.mGlobalLabsNetworkManager = globalLabsNetworkManager;
    }
    //endregion


    @Override
    public void fetchGroups(CompositeSubscription compositeSubscription, final GroupAlertsOnFinishedListener groupAlertsOnFinishedListener) {
        // observeOn is written before subscribeOn, but subscribeOn still moves the request onto an
        // io thread and observeOn still puts delivery on the main thread. The error path passes
        // the listener's onError as a method reference, and completion has no handler.
        compositeSubscription.add(mNetworkManager.getAllGroups()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(groupAlertResponses -> {
                    Log.i("GroupAlertsInteractor", "fetchGroups Subscribe");
                    groupAlertsOnFinishedListener.onSuccess(groupAlertResponses);
                }, groupAlertsOnFinishedListener::onError));
    }

    @Override
    public void fetchLiveStream(CompositeSubscription compositeSubscription, final GetLiveStreamOnFinishedListener getLiveStreamOnFinishedListener) {
        // Uses the same operator order as fetchGroups, but the request runs on a new thread. Each
        // list of stream responses goes to onSuccess.
        compositeSubscription.add(mNetworkManager.getLiveStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<MultiStreamResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getLiveStreamOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(List<MultiStreamResponse> multiStreamResponses) {
                        getLiveStreamOnFinishedListener.onSuccess(multiStreamResponses);
                    }
                }));
    }

    @Override
    public void fetchCurrentUser(CompositeSubscription compositeSubscription, String registrationId, final OnFetchProfileListener onFetchProfileListener) {

        // TextUtils.isEmpty is true for both null and the empty string, so a null registration id
        // is sent as an empty string instead; for example, null becomes empty while abc is passed
        // as is.
        String id = TextUtils.isEmpty(registrationId) ? "" : registrationId;

        // The request is made with the normalised id, and the profile response goes to onSuccess
        // on the main thread.
        compositeSubscription.add(mNetworkManager.fetchCurrentProfile(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFetchProfileListener.onError(e);
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        onFetchProfileListener.onSuccess(userResponse);
                    }
                }));
    }

    @Override
    public void resendEmailVerification(CompositeSubscription compositeSubscription, final PanicAlertOnFinishedListener panicAlertOnFinishedListener) {

        // Both resend methods report through a PanicAlertOnFinishedListener, which receives the
        // raw Response on success.
        compositeSubscription.add(mNetworkManager.resendEmailVerification()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        panicAlertOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(Response userResponse) {
                        panicAlertOnFinishedListener.onSuccess(userResponse);
                    }
                }));
    }

    @Override
    public void resendDeviceVerification(CompositeSubscription compositeSubscription, final PanicAlertOnFinishedListener panicAlertOnFinishedListener) {

        // Mirrors resendEmailVerification but calls the device endpoint; the listener gets the raw
        // Response or the error.
        compositeSubscription.add(mNetworkManager.resendDeviceVerification()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        panicAlertOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(Response userResponse) {
                        panicAlertOnFinishedListener.onSuccess(userResponse);
                    }
                }));
    }

    @Override
    public void updateCurrentUser(CompositeSubscription compositeSubscription, String lastUpdateTimeStamp, final OnUpdateProfileListener onUpdateProfileListener) {

        // The timestamp string is wrapped in a new UserRequest that forms the request, and the
        // updated UserResponse goes to onSuccess.
        compositeSubscription.add(mNetworkManager.updateUserProfile(new UserRequest(lastUpdateTimeStamp))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onUpdateProfileListener.onError(e);
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        onUpdateProfileListener.onSuccess(userResponse);
                    }
                }));
    }
}
