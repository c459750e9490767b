/*
 * Presenter that connects the report detail view to the lab and account interactors. It loads a
 * report's details or its PDF, marks a report as read, asks for an email address in a dialog to
 * send the report, and reports the send result. Each fetch turns the view's refresh loader on
 * before the call and off in the callbacks. When a detail fetch fails as unauthorized, the access
 * token is refreshed and, if that works, the same fetch runs again. The lab interactor is taken
 * from its provider on first use and reused afterwards.
 */
package za.co.immedia.alchemy.ui.reports;

import android.content.DialogInterface;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;

import javax.inject.Provider;

import retrofit.client.Response;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.reports.GlobalLabsReportDetail;
import za.co.immedia.alchemy.network.listerners.GenericResponseListener;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailPresenter;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailView;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportDetailInteractorListener;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportDetailOnFinishedListener;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportDetailPDFOnFinishedListener;
import za.co.immedia.alchemy.utils.ResourceHelper;

public class ReportDetailPresenterImpl implements ReportDetailPresenter, GlobalLabsReportDetailInteractorListener {
    /**
     * Runtime simple class name, used as the log tag when the entered email is logged.
     */
    private final String TAG = getClass().getSimpleName();

    private ReportDetailView mReportDetailView;
    private Provider<GlobalLabsInteractor> globalLabsInteractorProvider;
    /**
     * Null until the first getGlobalLabsInteractor call; other methods go through that getter
     * instead of reading this field.
     */
    private GlobalLabsInteractor globalLabsInteractor;
    private UserAccountInteractor mUserAccountInteractor;
    private ResourceHelper resourceHelper;
    /**
     * Supplies the EditText for each send-mail dialog; one is requested per click.
     */
    private Provider<EditText> editTextProvider;


    public ReportDetailPresenterImpl(ReportDetailView reportDetailView, Provider<GlobalLabsInteractor> globalLabsInteractorProvider, UserAccountInteractor userAccountInteractor, Provider<EditText> editTextProvider, ResourceHelper resourceHelper) {
        mReportDetailView = reportDetailView;
        this.globalLabsInteractorProvider = globalLabsInteractorProvider;
        this.mUserAccountInteractor = userAccountInteractor;
        this.editTextProvider = editTextProvider;
        this.resourceHelper = resourceHelper;
    }

    /**
     * The first call pulls an instance from the provider, and every later call returns that same
     * cached instance.
     */
    public GlobalLabsInteractor getGlobalLabsInteractor() {
        if (globalLabsInteractor == null) {
            globalLabsInteractor = globalLabsInteractorProvider.get();
        }
        return globalLabsInteractor;
    }

    @Override
    public void fetchReportDetailForReportId(CompositeSubscription compositeSubscription, final int reportId) {
        mReportDetailView.startRefreshLoader();
        getGlobalLabsInteractor().fetchReportDetailForReportId(compositeSubscription, reportId, new GlobalLabsReportDetailOnFinishedListener() {
            @Override
            public void onSuccess(GlobalLabsReportDetail responseDetail) {
                mReportDetailView.stopRefreshLoader();
                mReportDetailView.updateViewWithReportDetails(responseDetail);
            }

            // Left empty; only the overload that takes a parsed report detail updates the view.
            @Override
            public void onSuccess(Response response) {

            }

            @Override
            public void onError(Throwable e) {
                mReportDetailView.stopRefreshLoader();
                // On an unauthorized error the loader is turned back on and the token refreshed;
                // on success the whole fetch is re-run with the same subscription and report id.
                // The retry goes through this same method, so another unauthorized error starts
                // another refresh.
                if (e instanceof UnauthorizedException) {
                    mReportDetailView.startRefreshLoader();
                    mUserAccountInteractor.refreshAccessToken(compositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onSuccess() {
                            // The retried fetch also calls startRefreshLoader when it begins.
                            mReportDetailView.startRefreshLoader();
                            ReportDetailPresenterImpl.this.fetchReportDetailForReportId(compositeSubscription, reportId);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed token refresh ends the flow: the loader is stopped and the
                            // view is asked to prompt for login.
                            mReportDetailView.stopRefreshLoader();
                            mReportDetailView.showLoginRequired();
                        }
                    });
                }
                // Runs for every error, including the unauthorized case, so the message is shown
                // while the token refresh is still in progress.
                mReportDetailView.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void fetchReportDetailForPDF(CompositeSubscription compositeSubscription, int reportId) {
        mReportDetailView.startRefreshLoader();
        getGlobalLabsInteractor().fetchReportDetailForPDF(compositeSubscription, reportId, new GlobalLabsReportDetailPDFOnFinishedListener() {
            @Override
            public void onSuccess(Response response) {
                mReportDetailView.stopRefreshLoader();
                // The raw HTTP response goes straight to the view, which handles showing the PDF.
                mReportDetailView.showPDF(response);
            }

            @Override
            public void onError(Throwable e) {
                mReportDetailView.stopRefreshLoader();
                mReportDetailView.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void updateReportAsRead(CompositeSubscription compositeSubscription, int reportId) {
        // No loader is shown and both callbacks are empty, so neither success nor failure of
        // marking the report read reaches the view.
        getGlobalLabsInteractor().updateReportAsRead(compositeSubscription, reportId, new GenericResponseListener() {
            @Override
            public void onSuccess(Response response) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onSendMailClick() {

        // Sending needs a report id from the view; without one, a general error warning is shown
        // and no dialog opens.
        if (mReportDetailView.getReportId() != null) {

            final EditText text = editTextProvider.get();
            text.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            DialogInterface.OnClickListener onClickListener = (dialogInterface, i) -> {

                Log.i(TAG, "Email: " + text.getText().toString());

                if (Patterns.EMAIL_ADDRESS.matcher(text.getText().toString()).matches()) {
                    this.getGlobalLabsInteractor().sendSingleReport(text.getText().toString(), mReportDetailView.getReportId());
                } else {
                    mReportDetailView.showMessage(resourceHelper.getString(R.string.text_warning), resourceHelper.getString(R.string.sentence_enter_valid_email));
                }
            };

            // The send_report string serves as both the dialog title and the button label.
            mReportDetailView.showInputDialog(resourceHelper.getString(R.string.send_report), resourceHelper.getString(R.string.sentence_enter_email), onClickListener, resourceHelper.getString(R.string.send_report), text);
        } else {
            this.mReportDetailView.showMessage(resourceHelper.getString(R.string.text_warning), resourceHelper.getString(R.string.error_general));
        }


    }

    @Override
    public void onSendSingleReport(boolean success, String errorMessage) {
        // Success needs both a true flag and a null message. A true flag that comes with a message
        // goes to the error branch and shows that message, and a false flag with no message shows
        // the error title with a null body.
        if (success && errorMessage == null) {
            mReportDetailView.showMessage(resourceHelper.getString(R.string.success), resourceHelper.getString(R.string.sentence_report_sent_via_email));
        } else {
            mReportDetailView.showMessage(resourceHelper.getString(R.string.error), errorMessage);
        }
    }

}
