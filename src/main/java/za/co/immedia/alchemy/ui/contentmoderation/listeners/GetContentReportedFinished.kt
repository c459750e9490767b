/*
 * Adds a success callback that carries ReportedContent, alongside the base success and error
 * callbacks.
 */
package za.co.immedia.alchemy.ui.contentmoderation.listeners

import za.co.immedia.alchemy.models.contentmoderation.ReportedContent

interface GetContentReportedFinished: BaseFinishedInterface {
    fun onSuccess(reportedContent: ReportedContent)
}
