package za.co.immedia.alchemy.ui.reports.listeners;

import java.io.IOException;

import retrofit.client.Response;

public interface GlobalLabsReportDetailPDFOnFinishedListener {
    /** Receives the report PDF (base64 text body); reading the body may fail. */
    void onSuccess(Response response) throws IOException;

    void onError(Throwable throwable);
}
