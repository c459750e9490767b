package za.co.immedia.alchemy.ui.reports.listeners;

/**
 * Called back by the report detail interactor when a single-report send ends.
 */
public interface GlobalLabsReportDetailInteractorListener {
    /** Result of e-mailing a single report; errorMessage is null on success. */
    void onSendSingleReport(boolean success, String errorMessage);
}
