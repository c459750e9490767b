/*
 * Runs NetworkManager's support calls on a new thread and delivers their results to the caller's
 * listener on the Android main thread. Each subscription is added to the passed
 * CompositeSubscription, so clearing or unsubscribing it cancels calls still pending and stops
 * their callbacks. Errors go to the listener's onError.
 */
package za.co.immedia.alchemy.interactors.interfaces

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import za.co.immedia.alchemy.models.SupportCategories
import za.co.immedia.alchemy.models.SupportRequest
import za.co.immedia.alchemy.network.NetworkManager
import za.co.immedia.alchemy.ui.support.listeners.RequestSupportCategoriesOnFinishedListener
import za.co.immedia.alchemy.ui.support.listeners.RequestSupportOnFinishedListener

class SupportInteractorImpl(private val mNetworkManager: NetworkManager) : SupportInteractor {

    override fun postSupportRequest(compositeSubscription: CompositeSubscription, requestBody: SupportRequest, requestSupportOnFinishedListener: RequestSupportOnFinishedListener) {

        // onNext runs once per emitted item, so the listener's onSuccess fires as many times as
        // requestSupport emits.
        compositeSubscription.add(mNetworkManager.requestSupport(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<SupportRequest> {

                    // Completion is ignored: a call that completes without emitting never reaches
                    // the listener.
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        requestSupportOnFinishedListener.onError(e)
                    }

                    override fun onNext(supportRequest: SupportRequest) {
                        requestSupportOnFinishedListener.onSuccess(supportRequest)
                    }
                }))
    }

    override fun getSupportCategories(compositeSubscription: CompositeSubscription, requestSupportCategoriesOnFinishedListener: RequestSupportCategoriesOnFinishedListener) {
        compositeSubscription.add(mNetworkManager.supportCategories
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<SupportCategories>> {

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        requestSupportCategoriesOnFinishedListener.onError(e)
                    }

                    override fun onNext(supportRequest: List<SupportCategories>) {
                        // toMutableList builds a new list, so changes the listener makes don't
                        // touch the emitted list.
                        requestSupportCategoriesOnFinishedListener.onSuccess(supportRequest.toMutableList())
                    }
                }))
    }
}
