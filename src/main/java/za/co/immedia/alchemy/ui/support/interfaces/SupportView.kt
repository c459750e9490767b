/*
 * Callbacks a presenter uses to drive the support screen: loading state, success or error,
 * dialogs, category list, plus the subscription holder it shares.
 */
package za.co.immedia.alchemy.ui.support.interfaces

import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.models.SupportCategories

interface SupportView{
    val compositeSubscription: CompositeSubscription
    fun showLoadingIndicator()
    fun dismissLoadingIndicator()
    fun onSuccess()
    fun onError(e: Throwable?)
    fun showDialog(message: String, isError: Boolean)
    fun initCategories(categories: List<SupportCategories>)
}
