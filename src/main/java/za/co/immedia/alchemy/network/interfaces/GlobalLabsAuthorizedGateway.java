/*
 * Declares the Retrofit calls for lab reports and patients: filtered and recent report lists, a
 * patient's report history, one report's detail and PDF, marking a report read, patient search and
 * emailing a report. Unlike the other gateways, no path carries a tenant id, and a report is
 * addressed by its id in the path.
 */
package za.co.immedia.alchemy.network.interfaces;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

import za.co.immedia.alchemy.models.reports.GlobalLabsReportDetail;
import za.co.immedia.alchemy.models.reports.GlobalLabsReportsResponse;
import za.co.immedia.alchemy.models.reports.PatientsResponse;
import za.co.immedia.alchemy.models.reports.ReportHistoryResponse;

public interface GlobalLabsAuthorizedGateway {

    /**
     * All six filters are Strings, and Retrofit omits null query values. Passing only
     * startDateTime and endDateTime therefore filters by date alone.
     */
    @GET("/api/reports")
    Observable<GlobalLabsReportsResponse> getReports(@Query("patientId") String patientId,
                                                     @Query("patientName") String patientName,
                                                     @Query("patientIdNumber") String patientIdNumber,
                                                     @Query("priority") String priority,
                                                     @Query("startDateTime") String startDateTime,
                                                     @Query("endDateTime") String endDateTime);

    @GET("/api/reports/recent")
    Observable<GlobalLabsReportsResponse> getRecentReports(@Query("page") int page, @Query("limit") int limit);

    /**
     * The history is looked up by reportId and idNumber together and is paged by page and limit,
     * which are always sent.
     */
    @GET("/api/patients/history")
    Observable<ReportHistoryResponse> getPatientReportHistory(@Query("reportId") String reportId, @Query("idNumber") String idNumber, @Query("page") int page, @Query("limit") int limit);

    @GET("/api/reports/{id}")
    Observable<GlobalLabsReportDetail> getReportDetail(@Path("id") int id);

    /**
     * Returns the raw Response, so the PDF bytes reach the caller unconverted.
     */
    @GET("/api/reports/{id}/pdf")
    Observable<Response> getReportDetailPDF(@Path("id") int id);

    /**
     * read is a boxed Boolean: null leaves the parameter off, while false sends read=false.
     */
    @PUT("/api/reports/{id}")
    Observable<Response> markReportAsRead(@Path("id") int id, @Query("read") Boolean read);

    @GET("/api/patients/search")
    Observable<PatientsResponse> searchPatient(@Query("searchQuery") String patientName, @Query("page") int page, @Query("limit") int limit);

    /**
     * The report id is a String here but an int in the other report paths. The address and flag go
     * in the query, and the primitive isCumulative is always sent.
     */
    @POST("/api/reports/{id}/email")
    Observable<Response> sendReport(@Query("emailAddress") String emailAddress, @Query("isCumulative") boolean isCumulative, @Path("id") String id);

}
