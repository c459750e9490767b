/*
 * Binds the panic-alert screen's view and builds its presenter from that same view. The presenter
 * also receives the panic and account interactors, a subscription set and the analytics tracker,
 * all supplied by other modules.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.contact.PanicButtonPresenterImpl;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonView;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * The panic-alert view and its presenter (raise, clear and read the alert).
 */
@dagger.Module
public class PanicButtonModule {
    /**
     * The view is supplied by whoever creates the module; both providers hand out this one
     * instance.
     */
    private final PanicButtonView mPanicButtonView;

    public PanicButtonModule(PanicButtonView panicButtonView) {
        mPanicButtonView = panicButtonView;
    }

    @Provides
    PanicButtonView providesPanicAlert() {
        return mPanicButtonView;
    }

    @Provides
    PanicButtonPresenter providesPanicButtonPresenter(PanicButtonInteractor panicButtonInteractor,
                                                      UserAccountInteractor userAccountInteractor,
                                                      CompositeSubscription compositeSubscription,
                                                      AnalyticsTracker mAnalyticsTracker) {
        // The presenter is given the stored view field directly rather than through
        // providesPanicAlert. It still refers to the same object that providesPanicAlert returns.
        return new PanicButtonPresenterImpl(mPanicButtonView, panicButtonInteractor, userAccountInteractor,
                compositeSubscription, mAnalyticsTracker);
    }
}
