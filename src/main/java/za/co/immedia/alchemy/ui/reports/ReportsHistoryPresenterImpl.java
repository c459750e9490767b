/*
 * The presenter reaches the view only through ReportHistoryView. It reaches the server through a
 * GlobalLabsInteractor taken from a Provider on first use and then kept. A page number of 0 or
 * less counts as a refresh: it drives the refresh spinner and may show the empty view. Later pages
 * use the paging spinner and reach the view with isRefresh set to false. Dialogs are built on the
 * passed Activity, and onSendCumulativeReport shows the outcome of an e-mail request.
 */
package za.co.immedia.alchemy.ui.reports;

import android.app.Activity;
import android.text.InputType;
import android.util.Patterns;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import javax.inject.Provider;

import retrofit.client.Response;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.reports.ReportHistoryResponse;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportHistoryView;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsHistoryPresenter;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportDetailPDFOnFinishedListener;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportHistoryInteractorListener;
import za.co.immedia.alchemy.ui.reports.listeners.ReportsHistoryOnFinishedListener;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;

/**
 * A patient's report history (pages count from 0), the PDF of their latest report, and their cumulative report
 * e-mailed to an address the user enters. An expired access token is refreshed and the history asked again;
 * when it cannot be refreshed the view asks the user to sign in.
 */
public class ReportsHistoryPresenterImpl implements ReportsHistoryPresenter, GlobalLabsReportHistoryInteractorListener {

    private final ReportHistoryView mReportHistoryView;
    /**
     * The context on which every dialog from this presenter is shown.
     */
    private final Activity mActivity;
    private final Provider<GlobalLabsInteractor> mGlobalLabsInteractorProvider;
    private final UserAccountInteractor mUserAccountInteractor;
    /**
     * Asked for an input field each time the e-mail dialog opens.
     */
    private final Provider<EditText> mEditTextProvider;
    private final ResourceHelper mResourceHelper;
    private final DialogHelper mDialogHelper;
    /**
     * Null until getGlobalLabsInteractor first runs, then reused for the presenter's lifetime.
     */
    private GlobalLabsInteractor mGlobalLabsInteractor;

    public ReportsHistoryPresenterImpl(ReportHistoryView reportHistoryView, Activity activity,
                                       Provider<GlobalLabsInteractor> globalLabsInteractorProvider,
                                       UserAccountInteractor userAccountInteractor, Provider<EditText> editTextProvider,
                                       ResourceHelper resourceHelper, DialogHelper dialogHelper) {
        mReportHistoryView = reportHistoryView;
        mActivity = activity;
        mGlobalLabsInteractorProvider = globalLabsInteractorProvider;
        mUserAccountInteractor = userAccountInteractor;
        mEditTextProvider = editTextProvider;
        mResourceHelper = resourceHelper;
        mDialogHelper = dialogHelper;
    }

    /** The interactor, made on first use: it reports the e-mail results back to this presenter. */
    private GlobalLabsInteractor getGlobalLabsInteractor() {
        // The first call fixes the instance, so later history, PDF and e-mail requests all go
        // through the same interactor.
        if (mGlobalLabsInteractor == null) {
            mGlobalLabsInteractor = mGlobalLabsInteractorProvider.get();
        }
        return mGlobalLabsInteractor;
    }

    @Override
    public void fetchReportsHistory(final CompositeSubscription compositeSubscription, final String reportId,
                                    final String idNumber, final int pageNumber, final int pageSize) {
        // Which spinner starts depends on the page: the refresh spinner for page 0, the paging
        // spinner for later pages.
        startLoader(pageNumber);
        getGlobalLabsInteractor().fetchPatientReportHistory(compositeSubscription, reportId, idNumber, pageNumber, pageSize,
                new ReportsHistoryOnFinishedListener() {
                    @Override
                    public void onSuccess(ReportHistoryResponse reportHistoryResponse) {
                        stopLoader(pageNumber);
                        // For example, page 0 is a refresh and replaces the list, while page 2 is
                        // not a refresh and is passed on with isRefresh set to false.
                        boolean isRefresh = pageNumber <= 0;
                        // An empty first page shows the empty view and returns before the list is
                        // touched. An empty later page still reaches updatePatientReportHistory.
                        if (isRefresh && reportHistoryResponse.reports.isEmpty()) {
                            mReportHistoryView.showEmptyView(true);
                            return;
                        }
                        mReportHistoryView.showEmptyView(false);
                        // The response's nextPage is converted by
                        // ReportsPresenterImpl.nextPageNumber before the view gets it.
                        mReportHistoryView.updatePatientReportHistory(reportHistoryResponse.patient,
                                reportHistoryResponse.reports, ReportsPresenterImpl.nextPageNumber(reportHistoryResponse.nextPage), isRefresh);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The spinner is stopped first. A retry after a token refresh starts it
                        // again through startLoader.
                        stopLoader(pageNumber);
                        if (throwable instanceof UnauthorizedException) {
                            // After a successful token refresh, the same request with the same
                            // page and size is sent again. The retry has its own listener, so its
                            // errors go through this same branch.
                            mUserAccountInteractor.refreshAccessToken(compositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                                @Override
                                public void onSuccess() {
                                    fetchReportsHistory(compositeSubscription, reportId, idNumber, pageNumber, pageSize);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // If the token cannot be refreshed, the view is asked to send
                                    // the user to sign in.
                                    mReportHistoryView.showLoginRequired();
                                }
                            });
                        } else {
                            // Any other error shows its message, which may be null.
                            mReportHistoryView.showError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void fetchReportDetailForPDF(CompositeSubscription compositeSubscription, int reportId) {
        // The PDF request always uses the refresh spinner, whatever page is loaded.
        mReportHistoryView.startRefreshLoader();
        getGlobalLabsInteractor().fetchReportDetailForPDF(compositeSubscription, reportId, new GlobalLabsReportDetailPDFOnFinishedListener() {
            @Override
            public void onSuccess(Response response) {
                mReportHistoryView.stopRefreshLoader();
                mReportHistoryView.showPDF(response);
            }

            @Override
            public void onError(Throwable throwable) {
                mReportHistoryView.stopRefreshLoader();
                // The error title comes from resources, and the message comes straight from the
                // throwable.
                mDialogHelper.showMessage(mActivity, mResourceHelper.getString(R.string.error), throwable.getMessage());
            }
        });
    }

    @Override
    public void onSendMailClick() {
        // Read from the view when the user taps send. A null id shows a warning instead of opening
        // the dialog.
        final String reportId = mReportHistoryView.getReportId();
        if (reportId == null) {
            mDialogHelper.showMessage(mActivity, mResourceHelper.getString(R.string.text_warning),
                    mResourceHelper.getString(R.string.error_general));
            return;
        }
        final EditText input = mEditTextProvider.get();
        // Sets a text input with the e-mail variation, so the keyboard shows e-mail keys.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.send_report)
                .setMessage(R.string.sentence_enter_email)
                .setView(input)
                .setPositiveButton(R.string.send_report, (dialog, which) -> {
                    String email = input.getText().toString().trim();
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        // The dialog closes without waiting for the send. Its success or failure
                        // is shown in onSendCumulativeReport.
                        getGlobalLabsInteractor().sendCumulativeReport(email, reportId);
                    } else {
                        // The positive button closes the dialog either way, so after an invalid
                        // address the user has to tap send again.
                        mDialogHelper.showMessage(mActivity, mResourceHelper.getString(R.string.text_warning),
                                mResourceHelper.getString(R.string.sentence_enter_valid_email));
                    }
                })
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    @Override
    public void onSendCumulativeReport(boolean success, String errorMessage) {
        // On failure, the error message is shown exactly as the interactor passed it.
        if (success) {
            mDialogHelper.showMessage(mActivity, mResourceHelper.getString(R.string.success),
                    mResourceHelper.getString(R.string.sentence_report_sent_via_email));
        } else {
            mDialogHelper.showMessage(mActivity, mResourceHelper.getString(R.string.error), errorMessage);
        }
    }

    /**
     * Uses the same threshold as stopLoader, so each spinner that starts is the one that stops.
     */
    private void startLoader(int pageNumber) {
        if (pageNumber <= 0) {
            mReportHistoryView.startRefreshLoader();
        } else {
            mReportHistoryView.startPagingLoader();
        }
    }

    private void stopLoader(int pageNumber) {
        if (pageNumber <= 0) {
            mReportHistoryView.stopRefreshLoader();
        } else {
            mReportHistoryView.stopPagingLoader();
        }
    }
}
