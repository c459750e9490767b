package za.co.immedia.alchemy.ui.contentmoderation.interfaces

import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.ui.contentmoderation.listeners.GetReportCategoriesFinished

interface CMInteractor {
    fun getReportCategories(compositeSubscription: CompositeSubscription, listener: GetReportCategoriesFinished)
}
