/*
 * Callback for a report history request that receives the parsed response or the failure.
 */
package za.co.immedia.alchemy.ui.reports.listeners;

import za.co.immedia.alchemy.models.reports.ReportHistoryResponse;

public interface ReportsHistoryOnFinishedListener {
    void onSuccess(ReportHistoryResponse reportHistoryResponse);

    void onError(Throwable throwable);
}
