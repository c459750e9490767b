/*
 * Operations the recent-reports screen offers its presenter: list updates, a patient search list,
 * the empty state, errors, the sign-in prompt and two loaders.
 */
package za.co.immedia.alchemy.ui.reports.interfaces;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.models.reports.GlobalLabsPatient;
import za.co.immedia.alchemy.models.reports.GlobalLabsReport;

public interface ReportsView {
    /**
     * From ReportsPresenterImpl, nextPage is 0 when no further page is given, and isRefresh is
     * true for page 0 or below.
     */
    void updateReportListingForPriority(ArrayList<GlobalLabsReport> reports, int nextPage, boolean isRefresh);

    void showSearchPatientList(List<GlobalLabsPatient> patientList, int nextPageNumber);

    /**
     * ReportsPresenterImpl always passes false for isFromSearch.
     */
    void showEmptyView(boolean isEmptyList, boolean isFromSearch);

    void showError(String errorMessage);

    void showLoginRequired();

    void startRefreshLoader();

    void stopRefreshLoader();

    void startPagingLoader();

    void stopPagingLoader();
}
