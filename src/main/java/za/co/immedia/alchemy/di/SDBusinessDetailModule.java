/*
 * Wires a business detail screen in which one presenter object plays two roles. The
 * activity-scoped SDBusinessDetailPresenterImpl is bound both as SDBusinessDetailPresenter and as
 * the interactor's SDBusinessDetailInteractorListener. Results the interactor reports therefore
 * reach the same presenter the view talks to. The presenter gets the interactor only through a
 * Provider, which lets the interactor depend on the presenter without a construction cycle.
 */
package za.co.immedia.alchemy.di;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.SDBusinessDetailInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.details.SDBusinessDetailPresenterImpl;
import za.co.immedia.alchemy.ui.services.details.interfaces.SDBusinessDetailPresenter;
import za.co.immedia.alchemy.ui.services.details.interfaces.SDBusinessDetailView;
import za.co.immedia.alchemy.ui.services.details.listeners.SDBusinessDetailInteractorListener;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * A business's detail: one presenter per screen, which is also the interactor's listener.
 */
@dagger.Module
public class SDBusinessDetailModule {

    /**
     * Final and set by the constructor; it is passed to the presenter directly rather than through
     * a binding.
     */
    private final SDBusinessDetailView sdBusinessDetailView;

    public SDBusinessDetailModule(SDBusinessDetailView sdBusinessDetailView) {
        this.sdBusinessDetailView = sdBusinessDetailView;
    }

    /**
     * Activity scope keeps one presenter per component, so the interface and listener bindings
     * below return that same object.
     */
    @Provides
    @ActivityScope
    SDBusinessDetailPresenterImpl provideSDBusinessDetailPresenterImpl(AnalyticsTracker analyticsTracker,
                                                                       Provider<SDBusinessDetailInteractor> sdBusinessDetailInteractorProvider,
                                                                       Gson gson, SettingsHelper settingsHelper,
                                                                       ResourceHelper resourceHelper) {
        // Taking a Provider defers building the interactor until the presenter asks for it. The
        // cycle from presenter to listener to interactor requires this. Each get() on the provider
        // builds a new interactor, because that binding is unscoped.
        return new SDBusinessDetailPresenterImpl(sdBusinessDetailView, analyticsTracker, sdBusinessDetailInteractorProvider,
                gson, settingsHelper, resourceHelper);
    }

    @Provides
    SDBusinessDetailPresenter provideSDBusinessDetailPresenter(SDBusinessDetailPresenterImpl sdBusinessDetailPresenter) {
        return sdBusinessDetailPresenter;
    }

    @Provides
    SDBusinessDetailInteractorListener provideSDBusinessDetailInteractorListener(SDBusinessDetailPresenterImpl sdBusinessDetailPresenter) {
        return sdBusinessDetailPresenter;
    }

    @Provides
    SDBusinessDetailInteractor provideSDBusinessDetailInteractor(SDBusinessDetailInteractorListener sdBusinessDetailInteractorListener,
                                                                 Provider<CompositeSubscription> compositeSubscriptionProvider,
                                                                 NetworkManager networkManager) {
        // The listener resolves to the scoped presenter. The subscription container is passed as a
        // Provider, so the interactor fetches one when it needs it.
        return new SDBusinessDetailInteractorImpl(sdBusinessDetailInteractorListener, compositeSubscriptionProvider, networkManager);
    }
}
