/*
 * Wires the support screen from a view passed to the constructor. The presenter is scoped and
 * receives its interactor and CompositeSubscription as values, not Providers, so it holds one of
 * each from construction on. No loop arises because the interactor needs only the network manager.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.interfaces.SupportInteractor;
import za.co.immedia.alchemy.interactors.interfaces.SupportInteractorImpl;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.support.interfaces.SupportPresenter;
import za.co.immedia.alchemy.ui.support.interfaces.SupportView;
import za.co.immedia.alchemy.ui.support.listeners.SupportPresenterImpl;

/**
 * Provides the request-support screen's view, presenter and interactor.
 * The method names carry the suffix {@code $app_magic828Release} that the checked-in factories call:
 * the original module was Kotlin with {@code internal} functions, compiled in module app_magic828Release.
 */
@dagger.Module
public class SupportModule {

    /**
     * The view supplied by the screen, returned unchanged by every view request.
     */
    private final SupportView mSupportView;

    public SupportModule(SupportView supportView) {
        mSupportView = supportView;
    }

    @Provides
    SupportView providesSupportView$app_magic828Release() {
        return mSupportView;
    }

    @Provides
    @ActivityScope
    SupportPresenterImpl provideDialboardPresenter$app_magic828Release(SupportView supportView,
                                                                     SupportInteractor supportInteractor,
                                                                     CompositeSubscription compositeSubscription) {
        return new SupportPresenterImpl(supportView, supportInteractor, compositeSubscription);
    }

    /**
     * Returns the scoped implementation under the SupportPresenter interface.
     */
    @Provides
    SupportPresenter providesSupportPresenter$app_magic828Release(SupportPresenterImpl supportPresenter) {
        return supportPresenter;
    }

    /**
     * Unscoped: each request builds a new SupportInteractorImpl over the injected network manager.
     */
    @Provides
    SupportInteractor providesSupportInteractor$app_magic828Release(NetworkManager networkManager) {
        return new SupportInteractorImpl(networkManager);
    }
}
