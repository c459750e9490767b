/*
 * Declares the Dagger bindings for the login screen. It hands out the view given at construction
 * and builds a login interactor whose constructor depends on the tenant. It then wires the view,
 * the interactor, the account interactor and the analytics tracker into a presenter. The presenter
 * binding asks for the view and interactor types that the other two bindings here supply, so the
 * view must be set before the graph builds a presenter.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.LoginInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.login.LoginPresenterImpl;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.ui.login.interfaces.LoginView;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

@dagger.Module
public class LoginModule {

    LoginView mLoginView;

    /**
     * Leaves mLoginView null, so with this constructor the view binding returns null and its
     * factory's null check throws.
     */
    public LoginModule() {
        // Default constructor
    }

    public LoginModule(LoginView loginView) {
        mLoginView = loginView;
    }

    @Provides
    LoginView providesLoginView() {
        return mLoginView;
    }

    @Provides
    LoginInteractor providesLoginInteractor(NetworkManager networkManager,
                                            GlobalLabsNetworkManager globalLabsNetworkManager,
                                            CompositeSubscription compositeSubscription,
                                            FirebaseNetworkManager firebaseNetworkManager,
                                            SettingsHelper settingsHelper) {
        // Global Labs tenants get the constructor that also takes the Global Labs network manager.
        // Every other tenant gets the four-argument one, and the injected Global Labs manager goes
        // unused.
        if (TenantConfig.isGlobalLabsTenant()) {
            return new LoginInteractorImpl(compositeSubscription, networkManager,
                    globalLabsNetworkManager, firebaseNetworkManager, settingsHelper);
        }
        return new LoginInteractorImpl(compositeSubscription, networkManager,
                firebaseNetworkManager, settingsHelper);
    }

    @Provides
    LoginPresenter providesLoginPresenter(LoginView logInView,
                                          LoginInteractor loginInteractor,
                                          UserAccountInteractor userAccountInteractor,
                                          AnalyticsTracker AnalyticsTracker) {
        return new LoginPresenterImpl(logInView,
                loginInteractor, userAccountInteractor, AnalyticsTracker);
    }
}
