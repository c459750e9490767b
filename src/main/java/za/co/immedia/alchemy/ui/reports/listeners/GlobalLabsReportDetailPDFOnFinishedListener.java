package za.co.immedia.alchemy.ui.reports.listeners;

import retrofit.client.Response;

public interface GlobalLabsReportDetailPDFOnFinishedListener {
    void onSuccess(Response response);

    void onError(Throwable throwable);
}
