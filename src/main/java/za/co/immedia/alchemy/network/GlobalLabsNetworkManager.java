/*
 * A thin facade over two lab-report gateway interfaces. User registration goes through the plain
 * gateway, and every other call goes through the authorized one. Each method returns the gateway's
 * Observable unchanged, so subscription, threading and error handling are left to callers. Only
 * getReports converts its arguments before delegating: it turns the optional start date into
 * dd-MMM-yyyy text and the priority into a string.
 */
package za.co.immedia.alchemy.network;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import retrofit.client.Response;

import rx.Observable;

import za.co.immedia.alchemy.models.reports.GlobalLabsReportDetail;
import za.co.immedia.alchemy.models.reports.GlobalLabsReportsResponse;
import za.co.immedia.alchemy.models.reports.GlobalLabsUser;
import za.co.immedia.alchemy.models.reports.PatientsResponse;
import za.co.immedia.alchemy.models.reports.ReportHistoryResponse;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsGateway;
import za.co.immedia.alchemy.utils.TenantConfig;

public class GlobalLabsNetworkManager {

    private final Context mContext;
    private final GlobalLabsGateway mGlobalLabsGateway;
    private final GlobalLabsAuthorizedGateway mGlobalLabsAuthorizedGateway;
    private final String mTenantId;

    @Inject
    public GlobalLabsNetworkManager(Context context,
                                    GlobalLabsGateway alchemyGateway,
                                    GlobalLabsAuthorizedGateway globalLabsAuthorizedGateway
    ) {
        mContext = context;
        mGlobalLabsGateway = alchemyGateway;
        mGlobalLabsAuthorizedGateway = globalLabsAuthorizedGateway;
        mTenantId = TenantConfig.getId();
    }

    /**
     * The only call here that uses the plain gateway rather than the authorized one.
     */
    public Observable<Response> createUser(GlobalLabsUser globalLabsUser) {
        return mGlobalLabsGateway.registerUser(globalLabsUser);
    }

    public Observable<PatientsResponse> searchPatients(String searchQuery, int pageNumber, int count) {
        return mGlobalLabsAuthorizedGateway.searchPatient(searchQuery, pageNumber, count);
    }

    /**
     * A null startDate leaves fromDateStr null, so no start bound is sent. The priority is always
     * sent as its decimal text; for example, priority 2 is passed as "2".
     */
    public Observable<GlobalLabsReportsResponse> getReports(String patientId, String patientName, String patientIdNumber, int priority, Date startDate, Date endDate) {
        String fromDateStr = null;

        if(startDate != null){
            // Locale.US keeps the month abbreviation in English whatever the device language is. A
            // new formatter is built on each call.
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            fromDateStr = df.format(startDate);
        }

        String stringPriority = String.valueOf(priority);

        // The end date is not sent to the gateway.
        return mGlobalLabsAuthorizedGateway.getReports(patientId, patientName, patientIdNumber, stringPriority, fromDateStr, null);
    }

    public Observable<GlobalLabsReportsResponse> getRecentReports(int pageNumber, int pageSize) {
        return mGlobalLabsAuthorizedGateway.getRecentReports(pageNumber, pageSize);
    }

    public Observable<GlobalLabsReportDetail> getReportDetailForReportId(int reportId) {
        return mGlobalLabsAuthorizedGateway.getReportDetail(reportId);
    }

    public Observable<Response> getReportDetailPDF(int reportId) {
        return mGlobalLabsAuthorizedGateway.getReportDetailPDF(reportId);
    }

    public Observable<Response> updateReportAsRead(int reportId) {
        // Always passes true, so this method can only mark a report as read, never as unread.
        return mGlobalLabsAuthorizedGateway.markReportAsRead(reportId, true);
    }

    /**
     * The report id is a String here, while the detail, PDF and read calls take an int id.
     */
    public Observable<ReportHistoryResponse> getReportHistory(String reportId, String idNumber, int pageNo, int pageSize) {
        return mGlobalLabsAuthorizedGateway.getPatientReportHistory(reportId, idNumber, pageNo, pageSize);
    }

    public Observable<Response> sendReport(String email, boolean cumulative, String reportId) {
        return mGlobalLabsAuthorizedGateway.sendReport(email, cumulative, reportId);
    }
}
