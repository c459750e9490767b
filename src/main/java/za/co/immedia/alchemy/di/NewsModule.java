/*
 * Wires the news screen. It exposes the NewsView given to its constructor and binds NewsInteractor
 * to a NewsInteractorImpl supplied by the graph. It then builds the presenter from those two plus
 * SharedPreferences and Gson, which this module does not provide.
 */
package za.co.immedia.alchemy.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.Provides;

import za.co.immedia.alchemy.interactors.NewsInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.NewsInteractor;
import za.co.immedia.alchemy.ui.news.NewsPresenterImpl;
import za.co.immedia.alchemy.ui.news.interfaces.NewsPresenter;
import za.co.immedia.alchemy.ui.news.interfaces.NewsView;

@dagger.Module
public class NewsModule {
    private final NewsView mNewsView;

    public NewsModule(NewsView newsView) {
        mNewsView = newsView;
    }

    @Provides
    NewsView provideNewsView() {
        return mNewsView;
    }

    @Provides
    NewsInteractor provideNewsInteractor(NewsInteractorImpl newsInteractor) {
        // Returns the injected implementation unchanged, so NewsInteractorImpl itself must be
        // obtainable from the graph.
        return newsInteractor;
    }

    @Provides
    NewsPresenter provideNewsPresenter(NewsView newsView, NewsInteractor newsInteractor,
                                       SharedPreferences sharedPreferences, Gson gson) {
        return new NewsPresenterImpl(newsView, newsInteractor, sharedPreferences, gson);
    }
}
