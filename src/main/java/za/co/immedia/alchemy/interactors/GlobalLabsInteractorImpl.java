/*
 * Wraps the lab network manager's requests for patient search, report lists, report detail, PDF
 * download, read marking, report history and report emailing, and routes each result to a listener
 * on the Android main thread. Most methods take the caller's CompositeSubscription and a per-call
 * listener. The three send methods instead use a composite held by this object, and each reports
 * to its own listener injected at construction. Opening a report detail or PDF first clears the
 * given composite, and a successful detail fetch chains a mark-as-read request on that same
 * composite.
 */
package za.co.immedia.alchemy.interactors;

import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit.client.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
import za.co.immedia.alchemy.models.reports.GlobalLabsReportDetail;
import za.co.immedia.alchemy.models.reports.GlobalLabsReportsResponse;
import za.co.immedia.alchemy.models.reports.PatientsResponse;
import za.co.immedia.alchemy.models.reports.ReportHistoryResponse;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.listerners.GenericResponseListener;
import za.co.immedia.alchemy.ui.patients.listeners.PatientSearchOnFinishedListener;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportDetailInteractorListener;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportDetailOnFinishedListener;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportDetailPDFOnFinishedListener;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportHistoryInteractorListener;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportInteractorListener;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportsOnFinishedListener;
import za.co.immedia.alchemy.ui.reports.listeners.ReportsHistoryOnFinishedListener;

public class GlobalLabsInteractorImpl implements GlobalLabsInteractor {

    //region Private Members
    private final String TAG = getClass().getSimpleName();
    private GlobalLabsNetworkManager mGlobalLabsNetworkManager;
    /**
     * These three listeners receive the email-report outcomes: sendSingleReport reports to the
     * detail listener, sendCumulativeReport to the history listener and sendCumulativeReport2 to
     * the report listener.
     */
    private GlobalLabsReportDetailInteractorListener globalLabsReportDetailInteractorListener;
    private GlobalLabsReportInteractorListener globalLabsReportInteractorListener;
    private GlobalLabsReportHistoryInteractorListener globalLabsReportHistoryInteractorListener;
    /**
     * Composite owned by this object and used only by the send methods; it is created lazily and
     * replaced by getCompositeSubscription once it has been unsubscribed.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Asked for a new CompositeSubscription whenever the held one is missing or already
     * unsubscribed.
     */
    private Provider<CompositeSubscription> compositeSubscriptionProvider;
    //endregion


    //region Public Constructors
    @Inject
    public GlobalLabsInteractorImpl(GlobalLabsNetworkManager networkManager,
                                    GlobalLabsReportHistoryInteractorListener globalLabsReportHistoryInteractorListener,
                                    GlobalLabsReportDetailInteractorListener globalLabsReportDetailInteractorListener,
                                    GlobalLabsReportInteractorListener globalLabsReportInteractorListener,
                                    Provider<CompositeSubscription> compositeSubscriptionProvider) {
        // The constructor only stores its dependencies; the held composite stays null until the
        // first send.
        this.mGlobalLabsNetworkManager = networkManager;
        this.globalLabsReportHistoryInteractorListener = globalLabsReportHistoryInteractorListener;
        this.globalLabsReportDetailInteractorListener = globalLabsReportDetailInteractorListener;
        this.globalLabsReportInteractorListener = globalLabsReportInteractorListener;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    }
    //endregion


    //region Public Methods
    public CompositeSubscription getCompositeSubscription() {
        // An unsubscribed CompositeSubscription immediately unsubscribes anything added to it, so
        // a send made after the owner was unsubscribed would be cancelled at once. Taking a fresh
        // composite from the provider avoids that. On first use the field is null, and the same
        // path creates it.
        if (compositeSubscription == null || compositeSubscription.isUnsubscribed() ) {
            compositeSubscription = compositeSubscriptionProvider.get();
        }
        return compositeSubscription;
    }
    //endregion


    @Override
    public void searchPatients(CompositeSubscription compositeSubscription, String queryString, int pageNumber, int pageSize, final PatientSearchOnFinishedListener patientSearchOnFinishedListener) {
        // Query, page number and page size are forwarded as given. Each PatientsResponse goes to
        // onSuccess and any error goes to onError, both on the main thread.
        compositeSubscription.add(mGlobalLabsNetworkManager.searchPatients(queryString, pageNumber, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PatientsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        patientSearchOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(PatientsResponse patientsResponse) {
                        patientSearchOnFinishedListener.onSuccess(patientsResponse);
                    }
                }));
    }

    @Override
    public void fetchReports(CompositeSubscription compositeSubscription, String patientId, String patientName, String patientIdNumber, int priority, Date startDate, Date endDate, final GlobalLabsReportsOnFinishedListener globalLabsReportsOnFinishedListener) {
        // All six filters, including the priority int and both dates, are passed unchanged to
        // getReports; this method adds no checks of its own.
        compositeSubscription.add(mGlobalLabsNetworkManager.getReports(patientId, patientName, patientIdNumber, priority, startDate, endDate)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GlobalLabsReportsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        globalLabsReportsOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(GlobalLabsReportsResponse globalLabsReports) {
                        globalLabsReportsOnFinishedListener.onSuccess(globalLabsReports);
                    }
                }));
    }

    @Override
    public void fetchRecentReports(CompositeSubscription compositeSubscription, int requestedPageNumber, int pageSize, final GlobalLabsReportsOnFinishedListener globalLabsReportsOnFinishedListener) {
        // Uses the same delivery path as fetchReports, but the request carries only paging values,
        // and results reach the same listener type.
        compositeSubscription.add(mGlobalLabsNetworkManager.getRecentReports(requestedPageNumber, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GlobalLabsReportsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        globalLabsReportsOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(GlobalLabsReportsResponse recentReportsResponse) {
                        globalLabsReportsOnFinishedListener.onSuccess(recentReportsResponse);
                    }
                }));
    }

    @Override
    public void fetchReportDetailForReportId(CompositeSubscription compositeSubscription, final int reportid, final GlobalLabsReportDetailOnFinishedListener globalLabsReportDetailOnFinishedListener) {
        // clear() unsubscribes and removes everything already in the caller's composite while
        // leaving the composite usable. Any earlier detail, PDF or read-marking request still
        // running in it is therefore cancelled before this one starts.
        compositeSubscription.clear();

        compositeSubscription.add(mGlobalLabsNetworkManager.getReportDetailForReportId(reportid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GlobalLabsReportDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        globalLabsReportDetailOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(GlobalLabsReportDetail globalLabsReportDetail) {
                        globalLabsReportDetailOnFinishedListener.onSuccess(globalLabsReportDetail);
                        // Marking as read happens only after the detail has been delivered, so a
                        // failed fetch never marks the report. The same listener serves as the
                        // GenericResponseListener, so it also receives the mark-as-read response
                        // or error. This request joins the same composite, where a later clear()
                        // from either fetch method can cancel it.
                        updateReportAsRead(compositeSubscription, reportid, globalLabsReportDetailOnFinishedListener);
                    }
                }));
    }

    @Override
    public void fetchReportDetailForPDF(CompositeSubscription compositeSubscription, int reportid, final GlobalLabsReportDetailPDFOnFinishedListener globalLabsReportDetailPDFlOnFinishedListener) {
        // Clears the composite in the same way as the detail fetch, which also cancels a pending
        // mark-as-read request added there.
        compositeSubscription.clear();

        compositeSubscription.add(mGlobalLabsNetworkManager.getReportDetailPDF(reportid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        globalLabsReportDetailPDFlOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(Response response) {
                        try {
                            // The listener's onSuccess may throw IOException while handling the
                            // raw response. That exception is caught and only printed, so onError
                            // is not called in that case.
                            globalLabsReportDetailPDFlOnFinishedListener.onSuccess(response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void updateReportAsRead(CompositeSubscription compositeSubscription, int reportId, final GenericResponseListener genericResponseListener) {
        // Delivers the raw Response, or the error, to the listener on the main thread. The detail
        // fetch also calls this method and passes its detail listener.
        compositeSubscription.add(mGlobalLabsNetworkManager.updateReportAsRead(reportId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        genericResponseListener.onError(e);
                    }

                    @Override
                    public void onNext(Response response) {
                        genericResponseListener.onSuccess(response);
                    }
                }));
    }

    @Override
    public void fetchPatientReportHistory(CompositeSubscription compositeSubscription, String reportId, String idNumber, int requestedPageNumber, int pageSize,  final ReportsHistoryOnFinishedListener reportsHistoryOnFinishedListener){
        // Report id and ID number are strings here, unlike the int id used by the detail calls.
        // Paging values are forwarded as given.
        compositeSubscription.add(mGlobalLabsNetworkManager.getReportHistory(reportId, idNumber, requestedPageNumber, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReportHistoryResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        reportsHistoryOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(ReportHistoryResponse reportHistoryResponse) {
                        reportsHistoryOnFinishedListener.onSuccess(reportHistoryResponse);
                    }
                }));
    }

    @Override
    public void sendSingleReport(String email, String reportId) {
        // This uses getCompositeSubscription instead of a composite from the caller, and it passes
        // false where both cumulative methods pass true. No subscribeOn is applied, so
        // subscription starts on the calling thread. The last observeOn decides that both lambdas
        // run on the main thread.
        getCompositeSubscription().add(mGlobalLabsNetworkManager.sendReport(email, false, reportId)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    Timber.i("sendSingleReport success: %s", model.getBody().toString());
                    // Success means a status of exactly 200, and the reason is passed only when
                    // the status is not 200. For example, status 500 gives (false, reason) and
                    // status 200 gives (true, null); other 2xx codes count as failures.
                    globalLabsReportDetailInteractorListener.onSendSingleReport(model.getStatus() == 200, model.getStatus() == 200 ? null : model.getReason());
                }, throwable -> {
                    throwable.printStackTrace();
                    Timber.e("sendSingleReport Error: %s", throwable.getMessage());
                    // A thrown error reports false along with the throwable's message, which can
                    // be null.
                    globalLabsReportDetailInteractorListener.onSendSingleReport(false, throwable.getMessage());
                }));
    }

    @Override
    public void sendCumulativeReport(String email, String reportId) {
        // Same as sendSingleReport except for the true flag, and outcomes go to the history
        // listener.
        getCompositeSubscription().add(mGlobalLabsNetworkManager.sendReport(email, true, reportId)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    Timber.i("sendCumulativeReport success: %s", model.getBody().toString());
                    globalLabsReportHistoryInteractorListener.onSendCumulativeReport(model.getStatus() == 200, model.getStatus() == 200 ? null : model.getReason());
                }, throwable -> {
                    throwable.printStackTrace();
                    Timber.e("sendCumulativeReport Error: %s", throwable.getMessage());
                    globalLabsReportHistoryInteractorListener.onSendCumulativeReport(false, throwable.getMessage());
                }));
    }

    @Override
    public void sendCumulativeReport2(String email, String reportId) {
        Timber.i("sendCumulativeReport2, email: " + email + " reportId: " + reportId);
        // Makes the same request as sendCumulativeReport; only the receiving listener differs, and
        // here it is the report listener.
        getCompositeSubscription().add(mGlobalLabsNetworkManager.sendReport(email, true, reportId)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    Timber.i("sendCumulativeReport success: %s", model.getBody().toString());
                    globalLabsReportInteractorListener.onSendCumulativeReport(model.getStatus() == 200, model.getStatus() == 200 ? null : model.getReason());
                }, throwable -> {
                    throwable.printStackTrace();
                    Timber.e("sendCumulativeReport Error: %s", throwable.getMessage());
                    globalLabsReportInteractorListener.onSendCumulativeReport(false, throwable.getMessage());
                }));
    }
}
