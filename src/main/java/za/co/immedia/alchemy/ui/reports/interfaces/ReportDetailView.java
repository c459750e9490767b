/*
 * Operations the report detail screen offers its presenter: the refresh loader, showing the detail
 * or its PDF, messages and errors, the sign-in prompt, and an input dialog.
 */
package za.co.immedia.alchemy.ui.reports.interfaces;

import android.content.DialogInterface;
import android.widget.EditText;

import retrofit.client.Response;

import za.co.immedia.alchemy.models.reports.GlobalLabsReportDetail;

public interface ReportDetailView {
    String getReportId();

    void startRefreshLoader();

    void stopRefreshLoader();

    void updateViewWithReportDetails(GlobalLabsReportDetail reportDetail);

    /** Shows the report PDF returned by the server (base64 encoded body). */
    void showPDF(Response response);

    void showLoginRequired();

    void showErrorMessage(String message);

    void showMessage(String title, String message);

    /**
     * The caller passes in both the text field and the positive action, so that action can read
     * the field it supplied.
     */
    void showInputDialog(String title, String message, DialogInterface.OnClickListener positiveListener,
                         String positiveText, EditText inputField);
}
