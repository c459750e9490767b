/*
 * Sends a chat request through the network manager and reports the server's chat item response, or
 * the failure, to a listener the caller supplies. Work is subscribed on a new thread and observed
 * on the Android main thread, so listener callbacks run on the main thread. The subscription joins
 * the caller's composite, so cancelling that composite drops the result.
 */
package za.co.immedia.alchemy.interactors;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.ForwardInteractor;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.listeners.SendChatOnFinishedListener;

public class ForwardInteractorImpl implements ForwardInteractor {

    //region Private Members
    private NetworkManager mNetworkManager;
    //endregion


    //region Public Constructors
    public ForwardInteractorImpl(NetworkManager networkManager) {
        this.mNetworkManager = networkManager;
    }
    //endregion


    @Override
    public void sendChat(CompositeSubscription compositeSubscription, SendChatRequest sendChatRequest, final SendChatOnFinishedListener sendChatOnFinishedListener) {
        // The request object is passed through unchanged. Completion is ignored, so the listener
        // hears only through onSuccess for each response or through onError on failure.
        compositeSubscription.add(mNetworkManager.sendChat(sendChatRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChatItemResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        sendChatOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(ChatItemResponse chatItemResponse) {
                        sendChatOnFinishedListener.onSuccess(chatItemResponse);
                    }
                }));
    }
}
