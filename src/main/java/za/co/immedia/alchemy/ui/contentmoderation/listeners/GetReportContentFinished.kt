/*
 * Adds a success callback that carries a ReportContentResponse, alongside the base success and
 * error callbacks.
 */
package za.co.immedia.alchemy.ui.contentmoderation.listeners

import za.co.immedia.alchemy.models.contentmoderation.ReportContentResponse

interface GetReportContentFinished: BaseFinishedInterface {
    fun onSuccess(reportContentResponse: ReportContentResponse)
}
