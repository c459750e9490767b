/*
 * Callback that receives either a page of recent reports or the error that ended the request.
 */
package za.co.immedia.alchemy.ui.reports.listeners;

import za.co.immedia.alchemy.models.reports.GlobalLabsReportsResponse;

public interface GlobalLabsReportsOnFinishedListener {
    void onSuccess(GlobalLabsReportsResponse reportsResponse);

    void onError(Throwable throwable);
}
