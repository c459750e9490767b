/*
 * Supplies the profile screen's objects to Dagger. These are the view passed to the constructor, a
 * presenter built from that view and three interactors, and a ProfileAdapter. The profile and
 * device interactors are built from a CompositeSubscription and a NetworkManager resolved
 * elsewhere in the graph. No provider method here has a scope annotation, so each request for the
 * presenter, an interactor or the adapter builds a new object.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.adapters.ProfileAdapter;
import za.co.immedia.alchemy.interactors.DeviceInteractorImpl;
import za.co.immedia.alchemy.interactors.ProfileInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.settings.ProfilePresenterImpl;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfileView;

@dagger.Module
public class ProfileModule {

    private ProfileView mProfileView;

    /**
     * The only constructor, so the view is always set from this argument; passing null makes any
     * request for ProfileView fail at Dagger's null check.
     */
    public ProfileModule(ProfileView profileView) {
        mProfileView = profileView;
    }

    @Provides
    ProfileView providesView(){ return mProfileView;}

    /**
     * Unlike the OTP presenter, this one receives no Context and carries no scope.
     */
    @Provides
    ProfilePresenter providesProfilePresenter(ProfileView profileView, ProfileInteractor profileInteractor, DeviceInteractor deviceInteractor, UserAccountInteractor userAccountInteractor){
        return new ProfilePresenterImpl(profileView, profileInteractor, deviceInteractor, userAccountInteractor);
    }

    @Provides
    ProfileInteractor providesProfileInteractor(CompositeSubscription compositeSubscription, NetworkManager networkManager) {
        return new ProfileInteractorImpl(compositeSubscription, networkManager);
    }

    /**
     * Same construction as OtpModule.providesDeviceInteractor; each module builds its own
     * DeviceInteractorImpl.
     */
    @Provides
    DeviceInteractor providesDeviceInteractor(CompositeSubscription compositeSubscription, NetworkManager networkManager){
        return new DeviceInteractorImpl(compositeSubscription, networkManager);
    }

    @Provides
    ProfileAdapter providesProfileAdapter() {
        return new ProfileAdapter();
    }
}
