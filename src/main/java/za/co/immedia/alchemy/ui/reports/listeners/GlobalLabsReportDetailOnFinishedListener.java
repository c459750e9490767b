package za.co.immedia.alchemy.ui.reports.listeners;

import za.co.immedia.alchemy.models.reports.GlobalLabsReportDetail;
import za.co.immedia.alchemy.network.listerners.GenericResponseListener;

/**
 * Receives a report's detail; as a {@link GenericResponseListener} it also receives the response of marking
 * that report as read, which the interactor does right after fetching it.
 */
public interface GlobalLabsReportDetailOnFinishedListener extends GenericResponseListener {
    void onSuccess(GlobalLabsReportDetail reportDetail);
}
