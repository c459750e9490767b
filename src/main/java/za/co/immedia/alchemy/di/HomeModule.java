/*
 * Wires the objects for the home screen. The HomeView given to the constructor is exposed as a
 * binding. Three interactors are built over the injected NetworkManager. These are combined with
 * SettingsHelper and UserAccountInteractor, which this module does not provide, into a
 * HomePresenterImpl. Which HomeInteractorImpl constructor is used depends on TenantConfig at the
 * moment the interactor is requested.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.ChatGroupsInteractorImpl;
import za.co.immedia.alchemy.interactors.DeviceInteractorImpl;
import za.co.immedia.alchemy.interactors.HomeInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.ChatGroupsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.HomeInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.home.HomePresenterImpl;
import za.co.immedia.alchemy.ui.home.interfaces.HomePresenter;
import za.co.immedia.alchemy.ui.home.interfaces.HomeView;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

@dagger.Module
public class HomeModule {

    /**
     * Set by the constructor and returned unchanged. If a null view is passed in, the view factory
     * throws on its first get().
     */
    HomeView mHomeView;

    public HomeModule(HomeView homeView) {
        mHomeView = homeView;
    }

    @Provides
    HomeView providesHomeView() {
        return mHomeView;
    }

    @Provides
    HomeInteractor providesHomeInteractor(NetworkManager networkManager,
                                          GlobalLabsNetworkManager globalLabsNetworkManager) {
        // Global Labs tenants get an interactor that also holds the GlobalLabsNetworkManager. For
        // every other tenant that argument is still resolved but not used.
        if (TenantConfig.isGlobalLabsTenant()) {
            return new HomeInteractorImpl(networkManager, globalLabsNetworkManager);
        }
        return new HomeInteractorImpl(networkManager);
    }

    @Provides
    DeviceInteractor providesDeviceInteractor(CompositeSubscription compositeSubscription,
                                              NetworkManager networkManager) {
        // The device interactor is the only one in this module that is built with the injected
        // CompositeSubscription.
        return new DeviceInteractorImpl(compositeSubscription, networkManager);
    }

    @Provides
    ChatGroupsInteractor providesChatGroupsInteractor(NetworkManager networkManager) {
        return new ChatGroupsInteractorImpl(networkManager);
    }

    @Provides
    HomePresenter providesHomePresenter(HomeView homeView,
                                        SettingsHelper settingsHelper,
                                        HomeInteractor homeInteractor,
                                        DeviceInteractor deviceInteractor,
                                        ChatGroupsInteractor chatGroupsInteractor,
                                        UserAccountInteractor userAccountInteractor) {
        // The view comes from providesHomeView and the three interactors come from the methods
        // above, so the presenter's home interactor varies with the tenant check.
        return new HomePresenterImpl(homeView, settingsHelper, homeInteractor, deviceInteractor,
                chatGroupsInteractor, userAccountInteractor);
    }
}
