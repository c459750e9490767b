/*
 * Declares two asynchronous support calls, one posting a request and one fetching categories; each
 * adds its work to the caller's CompositeSubscription and reports back through the given listener.
 */
package za.co.immedia.alchemy.interactors.interfaces

import rx.subscriptions.CompositeSubscription

import za.co.immedia.alchemy.models.SupportRequest
import za.co.immedia.alchemy.ui.support.listeners.RequestSupportCategoriesOnFinishedListener
import za.co.immedia.alchemy.ui.support.listeners.RequestSupportOnFinishedListener

interface SupportInteractor {
    fun postSupportRequest(compositeSubscription: CompositeSubscription, requestBody: SupportRequest, requestSupportOnFinishedListener: RequestSupportOnFinishedListener)
    fun getSupportCategories(compositeSubscription: CompositeSubscription, requestSupportCategoriesOnFinishedListener: RequestSupportCategoriesOnFinishedListener)
}
