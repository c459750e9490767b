package za.co.immedia.alchemy.ui.reports.interfaces;

import rx.subscriptions.CompositeSubscription;

public interface ReportsHistoryPresenter {
    void fetchReportsHistory(CompositeSubscription compositeSubscription, String reportId, String idNumber,
                             int pageNumber, int pageSize);

    void fetchReportDetailForPDF(CompositeSubscription compositeSubscription, int reportId);

    /** Asks for an e-mail address and sends the patient's cumulative report to it. */
    void onSendMailClick();
}
