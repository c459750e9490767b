/*
 * Adds a success callback that carries a list of ReportCategories, alongside the base callbacks.
 */
package za.co.immedia.alchemy.ui.contentmoderation.listeners

import za.co.immedia.alchemy.models.contentmoderation.ReportCategories

interface GetReportCategoriesFinished: BaseFinishedInterface {
    fun onSuccess(reportCategories: List<ReportCategories>)
}
