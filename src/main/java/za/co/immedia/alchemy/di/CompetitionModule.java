/*
 * Dagger module for the competition screen that holds the view, analytics tracker and resource
 * helper passed at construction. It combines them with injected NetworkManager, SharedPreferences
 * and Gson to provide the view, interactor, presenter and adapter bindings. The presenter takes
 * its view as a CompetitionView parameter, and this module's view binding returns the object
 * stored in mCompetitionView.
 */
package za.co.immedia.alchemy.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.Provides;

import za.co.immedia.alchemy.adapters.CompetitionsAdapter;
import za.co.immedia.alchemy.interactors.CompetitionInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.competition.CompetitionPresenterImpl;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

@dagger.Module
public class CompetitionModule {
    /**
     * Package-private, unlike the other two fields. providesCompetitionView returns it as-is, so a
     * null passed to the constructor surfaces as a NullPointerException from the view factory's
     * null check.
     */
    CompetitionView mCompetitionView;
    private AnalyticsTracker mAnalyticsTracker;
    private ResourceHelper mResourceHelper;

    public CompetitionModule(CompetitionView competitionView, AnalyticsTracker analyticsTracker,
                             ResourceHelper resourceHelper) {
        mCompetitionView = competitionView;
        mAnalyticsTracker = analyticsTracker;
        mResourceHelper = resourceHelper;
    }

    @Provides
    CompetitionView providesCompetitionView() {
        return mCompetitionView;
    }

    @Provides
    CompetitionInteractor providesCompetitionInteractor(NetworkManager networkManager) {
        return new CompetitionInteractorImpl(networkManager);
    }

    @Provides
    CompetitionPresenter providesCompetitionPresenter(CompetitionView competitionView, CompetitionInteractor
            competitionInteractor, SharedPreferences sharedPreferences, Gson gson) {
        return new CompetitionPresenterImpl(competitionView, competitionInteractor, sharedPreferences, gson);
    }

    @Provides
    CompetitionsAdapter providesCompetitionAdapter() {
        // A new adapter is built on every call, and each one shares the tracker and resource
        // helper held by this module.
        return new CompetitionsAdapter(mAnalyticsTracker, mResourceHelper);

    }
}
