/*
 * Mediates between the support screen and SupportInteractor. Each action shows the loading
 * indicator, passes the work to the interactor with an anonymous listener, and that listener
 * reports back to the view and hides the indicator again. Sending uses the subscription given to
 * the constructor, while category loading uses the view's own compositeSubscription.
 */
package za.co.immedia.alchemy.ui.support.listeners

import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.interactors.interfaces.SupportInteractor
import za.co.immedia.alchemy.models.SupportCategories
import za.co.immedia.alchemy.models.SupportRequest
import za.co.immedia.alchemy.ui.support.interfaces.SupportPresenter
import za.co.immedia.alchemy.ui.support.interfaces.SupportView

/**
 * Class implements the Support Presenter.
 * */
class SupportPresenterImpl (
                            private val supportView: SupportView,
                            private val supportInteractor: SupportInteractor,
                            private val compositeSubscription: CompositeSubscription
                                        ): SupportPresenter {

    override fun sendSupportRequest(requestBody: SupportRequest) {
        supportView.showLoadingIndicator()
        // The SupportRequest handed back on success is ignored; the view's onSuccess runs before
        // the indicator is dismissed.
        supportInteractor.postSupportRequest(compositeSubscription, requestBody,object : RequestSupportOnFinishedListener {
            override fun onSuccess(supportRequest: SupportRequest?) {
                supportView.onSuccess()
                supportView.dismissLoadingIndicator()
            }

            override fun onError(e: Throwable) {
                supportView.onError(e)
                supportView.dismissLoadingIndicator()
            }
        })
    }

    override fun getSupportCategories() {
        supportView.showLoadingIndicator()
        // On success the indicator is hidden first, then the dropdown is filled.
        supportInteractor.getSupportCategories(supportView.compositeSubscription, object: RequestSupportCategoriesOnFinishedListener{
            override fun onSuccess(categories: MutableList<SupportCategories>) {
                supportView.dismissLoadingIndicator()
                supportView.initCategories(categories)
            }

            // A category failure only hides the indicator: no message is shown, and the empty
            // dropdown makes later requests fall back to DEFAULT_TYPE.
            override fun onError(e: Throwable) {
                supportView.dismissLoadingIndicator()
            }

        })
    }

}
