/*
 * Loads news pages for the view. Each fetch turns on a loader and asks the interactor for the
 * page. On success it passes the items on with the parsed next page number and a refresh flag,
 * then turns the loader off. A page number of zero or below counts as a refresh and drives the
 * refresh loader; higher numbers drive the paging loader. On error the loader is stopped before
 * the error is shown.
 */
package za.co.immedia.alchemy.ui.news;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import za.co.immedia.alchemy.interactors.interfaces.NewsInteractor;
import za.co.immedia.alchemy.models.news.NewsItemType;
import za.co.immedia.alchemy.models.news.NewsItemsResponse;
import za.co.immedia.alchemy.ui.news.interfaces.NewsPresenter;
import za.co.immedia.alchemy.ui.news.interfaces.NewsView;
import za.co.immedia.alchemy.ui.news.listeners.GetNewsOnFinishedListener;

public class NewsPresenterImpl implements NewsPresenter {

    private NewsInteractor mNewsInteractor;
    private NewsView mNewsView;
    private SharedPreferences mSharedPreferences;
    private Gson mGson;

    public NewsPresenterImpl(NewsView newsView,
                             NewsInteractor newsInteractor,
                             SharedPreferences sharedPreferences,
                             Gson gson) {
        mGson = gson;
        mNewsView = newsView;
        mSharedPreferences = sharedPreferences;
        mNewsInteractor = newsInteractor;
    }

    @Override
    public void fetchNewsItems(final int pageNumber) {
        startNewsViewLoader(pageNumber);
        mNewsInteractor.fetchNewsItems(mNewsView.getCompositeSubscription(), pageNumber, new GetNewsOnFinishedListener() {
            @Override
            public void onSuccess(NewsItemsResponse newsResponse) {
                // A missing, empty or non-numeric nextPage yields 0.
                int nextPageNumber = getNextPageNumber(newsResponse.nextPage);
                // Example: page 0 or -1 gives a refresh that replaces the list; page 2 appends to
                // it.
                boolean isRefresh = pageNumber <= 0;

                // Append a blank trailing item to non-empty result pages
                if (!newsResponse.newsItems.isEmpty()) {
                    NewsItemType blankItem = new NewsItemType();
                    blankItem.type = "blank";
                    // Changes the response's list in place, so newsItems must be a mutable list;
                    // the view receives the page's items followed by this one filler.
                    newsResponse.newsItems.add(blankItem);
                }

                mNewsView.addNewsItems(newsResponse.newsItems, nextPageNumber, isRefresh);
                stopNewsViewLoader(pageNumber);
            }

            @Override
            public void onError(Throwable t) {
                // Stops the same loader that was started, chosen again from pageNumber.
                stopNewsViewLoader(pageNumber);
                mNewsView.showError(t);
            }
        });
    }

    private void startNewsViewLoader(int pageNumber) {
        if (pageNumber <= 0) {
            mNewsView.startRefreshLoader();
        } else {
            mNewsView.startPagingLoader();
        }
    }

    private void stopNewsViewLoader(int pageNumber) {
        if (pageNumber <= 0) {
            mNewsView.stopRefreshLoader();
        } else {
            mNewsView.stopPagingLoader();
        }
    }

    /**
     * Example: "3" gives 3; "" or null gives 0; "abc" prints the stack trace and gives 0. The
     * caller therefore cannot tell a bad value from a real 0.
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
