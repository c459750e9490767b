/*
 * Drives the recent-reports screen from one fetch method. It shows the matching loader, asks the
 * GlobalLabsInteractor for a page, and on the answer stops that loader and then fills the list,
 * shows the empty state or shows the error. Page 0, or any lower number, counts as a refresh;
 * every higher page counts as paging. On an UnauthorizedException it refreshes the token through
 * the UserAccountInteractor and, if that succeeds, calls itself again with the same arguments.
 */
package za.co.immedia.alchemy.ui.reports;

import android.text.TextUtils;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.reports.GlobalLabsReportsResponse;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsPresenter;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsView;
import za.co.immedia.alchemy.ui.reports.listeners.GlobalLabsReportsOnFinishedListener;

/**
 * Pages through the recent reports (pages count from 0). An expired access token is refreshed and the page asked
 * again; when it cannot be refreshed (signed out) the view asks the user to sign in.
 */
public class ReportsPresenterImpl implements ReportsPresenter {

    private final ReportsView mReportsView;
    private final GlobalLabsInteractor mGlobalLabsInteractor;
    private final UserAccountInteractor mUserAccountInteractor;

    public ReportsPresenterImpl(ReportsView reportsView, GlobalLabsInteractor globalLabsInteractor,
                                UserAccountInteractor userAccountInteractor) {
        mReportsView = reportsView;
        mGlobalLabsInteractor = globalLabsInteractor;
        mUserAccountInteractor = userAccountInteractor;
    }

    @Override
    public void fetchRecentReports(final CompositeSubscription compositeSubscription, final int pageNumber, final int pageSize) {
        // The loader starts before the request, and each callback stops it first with the same
        // pageNumber, so the loader that was shown is the one turned off.
        startLoader(mReportsView, pageNumber);
        mGlobalLabsInteractor.fetchRecentReports(compositeSubscription, pageNumber, pageSize, new GlobalLabsReportsOnFinishedListener() {
            @Override
            public void onSuccess(GlobalLabsReportsResponse reportsResponse) {
                stopLoader(mReportsView, pageNumber);
                // A negative page also counts as a refresh. Only an empty first page shows the
                // empty view; an empty later page still reaches the list update, with the empty
                // view hidden.
                boolean isRefresh = pageNumber <= 0;
                if (isRefresh && reportsResponse.reports.isEmpty()) {
                    mReportsView.showEmptyView(true, false);
                    return;
                }
                mReportsView.showEmptyView(false, false);
                // Example: nextPage "3" is passed on as 3, while a null, empty or non-numeric
                // nextPage becomes 0.
                mReportsView.updateReportListingForPriority(reportsResponse.reports,
                        nextPageNumber(reportsResponse.nextPage), isRefresh);
            }

            @Override
            public void onError(Throwable throwable) {
                stopLoader(mReportsView, pageNumber);
                // Only an unauthorized failure leads to a token refresh; any other error just
                // shows its message.
                if (throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(compositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onSuccess() {
                            // The retry re-enters this method, which starts the loader again for
                            // the same page and reuses the same subscription container.
                            fetchRecentReports(compositeSubscription, pageNumber, pageSize);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // When the refresh fails, the original error is not shown; only the
                            // sign-in prompt is.
                            mReportsView.showLoginRequired();
                        }
                    });
                } else {
                    mReportsView.showError(throwable.getMessage());
                }
            }
        });
    }

    /** The refresh loader for the first page, the paging loader for the next ones (reports and patient lists). */
    public static void startLoader(ReportsView reportsView, int pageNumber) {
        if (pageNumber <= 0) {
            reportsView.startRefreshLoader();
        } else {
            reportsView.startPagingLoader();
        }
    }

    /**
     * Mirror of startLoader: it must get the page number that started the loader, or the other
     * loader is stopped.
     */
    public static void stopLoader(ReportsView reportsView, int pageNumber) {
        if (pageNumber <= 0) {
            reportsView.stopRefreshLoader();
        } else {
            reportsView.stopPagingLoader();
        }
    }

    /** The page after this one, or 0 when this was the last page. */
    public static int nextPageNumber(String nextPage) {
        // A non-numeric value such as "next" raises NumberFormatException and also maps to 0, so a
        // bad value ends paging instead of breaking the callback.
        try {
            return TextUtils.isEmpty(nextPage) ? 0 : Integer.parseInt(nextPage);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
