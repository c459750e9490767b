package za.co.immedia.alchemy.ui.reports.listeners;

/**
 * Same callback as the history listener, for the report interactor's cumulative sends.
 */
public interface GlobalLabsReportInteractorListener {
    /** Result of e-mailing a cumulative report; errorMessage is null on success. */
    void onSendCumulativeReport(boolean success, String errorMessage);
}
