/*
 * Loads one page of competition items through the interactor and hands the result to the view. A
 * page number of zero or below is treated as a refresh, and anything higher as a request for a
 * further page. fetchCompetitionItems starts the matching loader and passes the view's
 * CompositeSubscription to the interactor along with a listener. That listener stops the same
 * loader on success or on error, so each start is paired with one stop. On success the listener
 * parses the next-page value and adds a trailing blank item before delivering the list.
 */
package za.co.immedia.alchemy.ui.competition;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.models.competitions.CompetitionItemType;
import za.co.immedia.alchemy.models.competitions.CompetitionItemsResponse;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;
import za.co.immedia.alchemy.ui.competition.listeners.GetCompetitionsOnFinishedListener;

public class CompetitionPresenterImpl implements CompetitionPresenter {

    private CompetitionInteractor mCompetitionInteractor;
    private CompetitionView mCompetitionView;
    private SharedPreferences mSharedPreferences;
    private Gson mGson;

    public CompetitionPresenterImpl(CompetitionView competitionView,
                                    CompetitionInteractor competitionInteractor,
                                    SharedPreferences sharedPreferences,
                                    Gson gson) {
        mGson = gson;
        mCompetitionView = competitionView;
        mSharedPreferences = sharedPreferences;
        mCompetitionInteractor = competitionInteractor;
    }

    @Override
    public void fetchCompetitionItems(final int pageNumber) {
        // The loader starts before the request is made so it is visible while the callback is
        // pending; the callbacks capture the same final pageNumber, so the stop call always
        // matches the loader that was started here.
        startCompetitionsViewLoader(pageNumber);
        mCompetitionInteractor.fetchCompetitionItems(mCompetitionView.getCompositeSubscription(), pageNumber, new GetCompetitionsOnFinishedListener() {
            @Override
            public void onSuccess(CompetitionItemsResponse competitionResponse) {
                // A missing, empty or non-numeric nextPage string becomes 0 (see
                // getNextPageNumber).
                int nextPageNumber = getNextPageNumber(competitionResponse.nextPage);
                // For example, pageNumber 0 gives isRefresh true and pageNumber 2 gives false;
                // this flag goes to the view along with the items.
                boolean isRefresh = pageNumber <= 0;

                // Append a blank trailing item to non-empty result pages
                if (!competitionResponse.competitionItems.isEmpty()) {
                    CompetitionItemType blankItem = new CompetitionItemType();
                    blankItem.type = "blank";
                    competitionResponse.competitionItems.add(blankItem);
                }

                mCompetitionView.addCompetitionItems(competitionResponse.competitionItems, nextPageNumber, isRefresh);
                // The loader is stopped only after the items have been delivered to the view.
                stopCompetitionsViewLoader(pageNumber);
            }

            @Override
            public void onError(Throwable t) {
                // The loader is stopped before the error is shown, so the view is not left with a
                // spinner on failure.
                stopCompetitionsViewLoader(pageNumber);
                mCompetitionView.showError(t);
            }
        });
    }

    /**
     * This uses the same pageNumber <= 0 test as stopCompetitionsViewLoader, so the refresh and
     * paging loaders are never crossed.
     */
    private void startCompetitionsViewLoader(int pageNumber) {
        boolean isRefresh = pageNumber <= 0;
        if (isRefresh) {
            mCompetitionView.startRefreshLoader();
        } else {
            mCompetitionView.startPagingLoader();
        }
    }

    private void stopCompetitionsViewLoader(int pageNumber) {
        boolean isRefresh = pageNumber <= 0;
        if (isRefresh) {
            mCompetitionView.stopRefreshLoader();
        } else {
            mCompetitionView.stopPagingLoader();
        }
    }

    /**
     * Returns 0 for a null or empty string, for example "3" gives 3, and "abc" prints the
     * NumberFormatException stack trace and returns 0.
     */
    private int getNextPageNumber(String nextPageNumberString) {
        int nextPageNumber = 0;
        try {
            if (!TextUtils.isEmpty(nextPageNumberString)) {
                nextPageNumber = Integer.parseInt(nextPageNumberString);
            }
        } catch (NumberFormatException error) {
            error.printStackTrace();
        }
        return nextPageNumber;
    }
}
