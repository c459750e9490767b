/*
 * Each fetchPatients call starts a loader, asks the GlobalLabs interactor for one page, and in
 * either callback stops that loader before updating the ReportsView, which receives the results,
 * the empty state and errors. The loader helpers and the next-page calculation are shared static
 * methods of ReportsPresenterImpl.
 */
package za.co.immedia.alchemy.ui.patients;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.reports.PatientsResponse;
import za.co.immedia.alchemy.ui.patients.interfaces.PatientListPresenter;
import za.co.immedia.alchemy.ui.patients.listeners.PatientSearchOnFinishedListener;
import za.co.immedia.alchemy.ui.reports.ReportsPresenterImpl;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsView;

/**
 * Pages through the patients whose name or ID number matches a search (pages count from 0). An expired access
 * token is refreshed and the page asked again; when it cannot be refreshed the view asks the user to sign in.
 */
public class PatientListPresenterImpl implements PatientListPresenter {

    private final ReportsView mReportsView;
    private final GlobalLabsInteractor mGlobalLabsInteractor;
    private final UserAccountInteractor mUserAccountInteractor;

    public PatientListPresenterImpl(ReportsView reportsView, GlobalLabsInteractor globalLabsInteractor,
                                    UserAccountInteractor userAccountInteractor) {
        mReportsView = reportsView;
        mGlobalLabsInteractor = globalLabsInteractor;
        mUserAccountInteractor = userAccountInteractor;
    }

    @Override
    public void fetchPatients(final CompositeSubscription compositeSubscription, final String query, final int pageNumber, final int pageSize) {
        // The same pageNumber goes to startLoader and to both stopLoader calls, so the loader
        // started here is the one that gets stopped.
        ReportsPresenterImpl.startLoader(mReportsView, pageNumber);
        mGlobalLabsInteractor.searchPatients(compositeSubscription, query, pageNumber, pageSize, new PatientSearchOnFinishedListener() {
            @Override
            public void onSuccess(PatientsResponse patientsResponse) {
                ReportsPresenterImpl.stopLoader(mReportsView, pageNumber);
                // Only the first page can show the empty view: page 0 with no patients shows it,
                // while an empty page 2 falls through and hands an empty list to the view.
                if (pageNumber <= 0 && patientsResponse.patients.isEmpty()) {
                    mReportsView.showEmptyView(true, true);
                    return;
                }
                mReportsView.showEmptyView(false, true);
                // The next page number is derived from the response's nextPage by the shared
                // helper, not from pageNumber + 1.
                mReportsView.showSearchPatientList(patientsResponse.patients, ReportsPresenterImpl.nextPageNumber(patientsResponse.nextPage));
            }

            @Override
            public void onError(Throwable throwable) {
                ReportsPresenterImpl.stopLoader(mReportsView, pageNumber);
                if (throwable instanceof UnauthorizedException) {
                    // An expired token is refreshed on the same subscription, and the retry calls
                    // fetchPatients with unchanged arguments, which starts a fresh loader.
                    mUserAccountInteractor.refreshAccessToken(compositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onSuccess() {
                            fetchPatients(compositeSubscription, query, pageNumber, pageSize);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mReportsView.showLoginRequired();
                        }
                    });
                } else {
                    // Any other failure only shows the throwable's message, with no retry.
                    mReportsView.showError(throwable.getMessage());
                }
            }
        });
    }
}
