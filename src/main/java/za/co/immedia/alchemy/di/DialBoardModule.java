/*
 * Dagger module for the dial-board screen that holds the dial-board view and panic-button view
 * given at construction and binds them. It also provides interactors and presenters built from
 * injected dependencies. providesDialBoardPresenter exposes the DialBoardPresenterImpl binding as
 * the DialBoardPresenter interface. Both types therefore resolve to whatever instance that
 * ActivityScope-annotated binding yields.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.DialBoardInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.DialBoardInteractor;
import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.contact.PanicButtonPresenterImpl;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonView;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenter;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardView;
import za.co.immedia.android.analytics.AnalyticsTracker;

@dagger.Module
public class DialBoardModule {
    private DialBoardView dialBoardView;
    /**
     * Read directly by providesPanicButtonPresenter, and also returned by providesPanicAlert.
     */
    private PanicButtonView mPanicButtonView;

    public DialBoardModule(DialBoardView dialBoardView, PanicButtonView panicButtonView) {
        this.dialBoardView = dialBoardView;
        mPanicButtonView = panicButtonView;
    }

    @Provides
    DialBoardView providesDialBoardView() {
        return dialBoardView;
    }

    @Provides
    DialBoardInteractor providesDialBoardInteractor(NetworkManager networkManager) {
        return new DialBoardInteractorImpl(networkManager);
    }


    /**
     * Carries the ActivityScope annotation, unlike the module's other bindings. It builds a new
     * DialBoardPresenterImpl each time the method itself is invoked.
     */
    @Provides
    @ActivityScope
    DialBoardPresenterImpl provideDialBoardPresenter(DialBoardView dialBoardView, DialBoardInteractor
            dialBoardInteractor, UserAccountInteractor userAccountInteractor) {
        return new DialBoardPresenterImpl(dialBoardView, dialBoardInteractor, userAccountInteractor);
    }

    @Provides
    PanicButtonView providesPanicAlert() {
        return mPanicButtonView;
    }

    @Provides
    PanicButtonPresenter providesPanicButtonPresenter(PanicButtonInteractor panicButtonInteractor, UserAccountInteractor userAccountInteractor,
            CompositeSubscription compositeSubscription, AnalyticsTracker mAnalyticsTracker){
     return  new PanicButtonPresenterImpl(mPanicButtonView, panicButtonInteractor, userAccountInteractor, compositeSubscription,
             mAnalyticsTracker);
    }

    @Provides
    DialBoardPresenter providesDialBoardPresenter(DialBoardPresenterImpl dialBoardPresenter) {
        return dialBoardPresenter;
    }
}
