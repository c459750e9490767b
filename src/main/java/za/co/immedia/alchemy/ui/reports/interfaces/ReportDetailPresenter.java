package za.co.immedia.alchemy.ui.reports.interfaces;

import rx.subscriptions.CompositeSubscription;

public interface ReportDetailPresenter {
    void fetchReportDetailForReportId(CompositeSubscription compositeSubscription, int reportId);

    void fetchReportDetailForPDF(CompositeSubscription compositeSubscription, int reportId);

    void updateReportAsRead(CompositeSubscription compositeSubscription, int reportId);

    /** Asks for an e-mail address and sends the current report to it. */
    void onSendMailClick();
}
