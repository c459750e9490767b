/*
 * Operations the report history screen offers its presenter: paged history updates for one
 * patient, the PDF, the empty view, errors, the sign-in prompt, and the refresh and paging
 * loaders.
 */
package za.co.immedia.alchemy.ui.reports.interfaces;

import java.util.ArrayList;

import retrofit.client.Response;

import za.co.immedia.alchemy.models.reports.GlobalLabsPatient;
import za.co.immedia.alchemy.models.reports.GlobalLabsReport;

public interface ReportHistoryView {
    String getReportId();

    /**
     * The patient is passed with every page, together with the next page number and whether this
     * page replaces the list.
     */
    void updatePatientReportHistory(GlobalLabsPatient patient, ArrayList<GlobalLabsReport> historyReportList,
                                    int nextPageNumber, boolean isRefresh);

    /** Shows the report PDF returned by the server (base64 encoded body). */
    void showPDF(Response response);

    void showEmptyView(boolean isShow);

    void showError(String message);

    void showLoginRequired();

    void startRefreshLoader();

    void stopRefreshLoader();

    void startPagingLoader();

    void stopPagingLoader();
}
