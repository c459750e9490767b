/*
 * Groups the lab-report operations: listing and paging reports, reading one report or its PDF
 * detail, marking a report read, searching patients, paging report history and sending reports to
 * recipients. Methods with a listener also take the caller's CompositeSubscription. The send
 * methods take neither, so they give no result back.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import java.util.Date;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.network.listerners.GenericResponseListener;
import za.co.immedia.alchemy.ui.patients.listeners.PatientSearchOnFinishedListener;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportDetailOnFinishedListener;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportDetailPDFOnFinishedListener;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportsOnFinishedListener;
import za.co.immedia.alchemy.ui.reports.listeners.ReportsHistoryOnFinishedListener;

public interface GlobalLabsInteractor  {
    void fetchReportDetailForReportId(CompositeSubscription compositeSubscription, int reportId, GlobalLabsReportDetailOnFinishedListener listener);
    /**
     * Combines a text filter, status, sort order, page number and a date range in one query;
     * results use the same listener type as fetchRecentReports.
     */
    void fetchReports(CompositeSubscription compositeSubscription, String filter, String status, String sort, int currentPage, Date dateFrom, Date dateTo, GlobalLabsReportsOnFinishedListener listener);
    void updateReportAsRead(CompositeSubscription compositeSubscription, int reportId, GenericResponseListener listener);
    /**
     * Takes page size before page number, the reverse of fetchPatientReportHistory and
     * searchPatients, so arguments are easy to swap by mistake.
     */
    void fetchRecentReports(CompositeSubscription compositeSubscription, int size, int page, GlobalLabsReportsOnFinishedListener listener);

    void fetchPatientReportHistory(CompositeSubscription compositeSubscription, String filter, String sort, int currentPage, int pageSize, ReportsHistoryOnFinishedListener listener);
    void searchPatients(CompositeSubscription compositeSubscription, String filter, int currentPage, int pageSize, PatientSearchOnFinishedListener listener);
    /**
     * Takes the report id as a String, while the fetch and update methods take an int reportId.
     */
    void sendSingleReport(String recipients, String reportId);
    void sendCumulativeReport(String recipients, String patientIds);

    /**
     * Has exactly the same signature as sendCumulativeReport, so the compiler cannot catch a call
     * to the wrong one.
     */
    void sendCumulativeReport2(String recipients, String patientIds);
    void fetchReportDetailForPDF(CompositeSubscription compositeSubscription, int reportId, GlobalLabsReportDetailPDFOnFinishedListener listener);

}
