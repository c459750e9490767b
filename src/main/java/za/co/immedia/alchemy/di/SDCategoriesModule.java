/*
 * Wires the categories screen from one view supplied at construction. The presenter is scoped, so
 * within one component the adapter-listener and interactor-listener bindings both return that
 * single presenter. The presenter receives Providers for the interactor and adapter, because each
 * of those needs a listener that is the presenter itself. The interactor binding is unscoped, so
 * each request builds a new SDCategoriesInteractorImpl.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.adapters.SDCategoriesAdapter;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.SDCategoriesInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.SDCategoriesInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.categories.SDCategoriesPresenterImpl;
import za.co.immedia.alchemy.ui.services.categories.interfaces.SDCategoriesView;
import za.co.immedia.alchemy.ui.services.categories.listeners.SDCategoriesAdapterListener;
import za.co.immedia.alchemy.ui.services.categories.listeners.SDCategoriesInteractorListener;

/**
 * The service directory categories: one presenter per screen, which is also the adapter's and the
 * interactor's listener (the adapter is built by its @Inject constructor).
 */
@dagger.Module
public class SDCategoriesModule {

    /**
     * View given by the screen that builds the module; every binding that needs SDCategoriesView
     * gets this same object.
     */
    private final SDCategoriesView sdCategoriesView;

    public SDCategoriesModule(SDCategoriesView sdCategoriesView) {
        this.sdCategoriesView = sdCategoriesView;
    }

    /**
     * Exposes the constructor argument to the graph so the presenter can take the view as an
     * injected parameter.
     */
    @Provides
    SDCategoriesView provideSDCategoriesView() {
        return sdCategoriesView;
    }

    @Provides
    @ActivityScope
    SDCategoriesPresenterImpl provideSDCategoriesPresenterImpl(SDCategoriesView sdCategoriesView,
                                                               Provider<SDCategoriesInteractor> sdCategoriesUseCaseProvider,
                                                               Provider<SDCategoriesAdapter> sdCategoriesAdapterProvider) {
        return new SDCategoriesPresenterImpl(sdCategoriesView, sdCategoriesUseCaseProvider, sdCategoriesAdapterProvider);
    }

    /**
     * Returns the scoped presenter under the listener type, so adapter callbacks land on the same
     * presenter that holds the adapter provider.
     */
    @Provides
    SDCategoriesAdapterListener provideSDCategoriesAdapterListener(SDCategoriesPresenterImpl sdCategoriesPresenter) {
        return sdCategoriesPresenter;
    }

    /**
     * Same scoped presenter, exposed to the interactor; results go back to the presenter that
     * started the request.
     */
    @Provides
    SDCategoriesInteractorListener provideSDCategoriesInteractorListener(SDCategoriesPresenterImpl sdCategoriesPresenter) {
        return sdCategoriesPresenter;
    }

    /**
     * Unscoped: each request for SDCategoriesInteractor constructs a new interactor bound to the
     * current listener and network manager.
     */
    @Provides
    SDCategoriesInteractor provideSDCategoriesUseCase(SDCategoriesInteractorListener sdCategoriesInteractorListener,
                                                      Provider<CompositeSubscription> compositeSubscriptionProvider,
                                                      NetworkManager networkManager) {
        return new SDCategoriesInteractorImpl(sdCategoriesInteractorListener, compositeSubscriptionProvider, networkManager);
    }
}
