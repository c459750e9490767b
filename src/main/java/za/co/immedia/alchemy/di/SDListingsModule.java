/*
 * Wires the listings screen from a view and an analytics tracker supplied at construction. One
 * scoped presenter serves as the presenter interface, the adapter listener and the interactor
 * listener. The presenter receives Providers for the interactor and the adapter, since both are
 * built from listeners that resolve to the presenter. The adapter and interactor bindings are
 * unscoped, so each request constructs a new object.
 */
package za.co.immedia.alchemy.di;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.adapters.SDListingsAdapter;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.SDListingsInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.SDListingsInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.listings.SDListingsPresenterImpl;
import za.co.immedia.alchemy.ui.services.listings.interfaces.SDListingsPresenter;
import za.co.immedia.alchemy.ui.services.listings.interfaces.SDListingsView;
import za.co.immedia.alchemy.ui.services.listings.listeners.SDListingsAdapterListener;
import za.co.immedia.alchemy.ui.services.listings.listeners.SDListingsInteractorListener;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * The business listings of a category: one presenter per screen, which is also the adapter's and the
 * interactor's listener.
 */
@dagger.Module
public class SDListingsModule {

    /**
     * Passed into each adapter this module builds, not taken from the graph.
     */
    private final AnalyticsTracker analyticsTracker;
    private final SDListingsView sdListingsView;

    /**
     * Only the tracker and view are stored; the third argument is not kept.
     */
    public SDListingsModule(AnalyticsTracker analyticsTracker, SDListingsView sdListingsView, ImageLoader imageLoader) {
        this.analyticsTracker = analyticsTracker;
        this.sdListingsView = sdListingsView;
    }

    @Provides
    @ActivityScope
    SDListingsPresenterImpl provideSDListingsPresenterImpl(Provider<SDListingsInteractor> sdListingsUseCaseProvider,
                                                           Provider<SDListingsAdapter> sdListingsAdapterProvider,
                                                           ResourceHelper resourceHelper) {
        return new SDListingsPresenterImpl(sdListingsView, sdListingsUseCaseProvider, sdListingsAdapterProvider, resourceHelper);
    }

    /**
     * Returns the scoped implementation under its interface, so consumers of SDListingsPresenter
     * and the listeners talk to the same object.
     */
    @Provides
    SDListingsPresenter provideSDListingsPresenter(SDListingsPresenterImpl sdListingsPresenter) {
        return sdListingsPresenter;
    }

    /**
     * Same scoped presenter, given to adapters so item events reach it.
     */
    @Provides
    SDListingsAdapterListener provideSDListingsAdapterListener(SDListingsPresenterImpl sdListingsPresenter) {
        return sdListingsPresenter;
    }

    /**
     * Same scoped presenter, given to interactors so loaded listings reach it.
     */
    @Provides
    SDListingsInteractorListener provideSDListingsInteractorListener(SDListingsPresenterImpl sdListingsPresenter) {
        return sdListingsPresenter;
    }

    /**
     * Unscoped: each request creates a new interactor with the current listener, a subscription
     * provider and the network manager.
     */
    @Provides
    SDListingsInteractor provideSDListingsInteractor(SDListingsInteractorListener sdListingsInteractorListener,
                                                     Provider<CompositeSubscription> compositeSubscriptionProvider,
                                                     NetworkManager networkManager) {
        return new SDListingsInteractorImpl(sdListingsInteractorListener, compositeSubscriptionProvider, networkManager);
    }

    /**
     * Unscoped: each request builds a new adapter; the tracker comes from the module's field while
     * the listener, resources, settings and Gson come from the graph.
     */
    @Provides
    SDListingsAdapter provideSDListingsAdapter(SDListingsAdapterListener sdListingsAdapterListener, ResourceHelper resourceHelper,
                                               SettingsHelper settingsHelper, Gson gson) {
        return new SDListingsAdapter(analyticsTracker, sdListingsAdapterListener, resourceHelper, settingsHelper, gson);
    }
}
