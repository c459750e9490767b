/*
 * Wires registration. It exposes the RegisterView given to its constructor and builds a
 * RegisterPresenterImpl from that view and the injected NetworkManager. It also creates
 * ProfileAdapter objects.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.adapters.ProfileAdapter;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.register.RegisterPresenterImpl;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterView;

@dagger.Module
public class RegisterModule {

    /**
     * Set by the constructor and returned unchanged by providesRegisterView.
     */
    private RegisterView mRegisterView;

    public RegisterModule(RegisterView registerView) {
        mRegisterView = registerView;
    }

    @Provides
    RegisterView providesRegisterView() {
        return mRegisterView;
    }

    @Provides
    RegisterPresenter providesRegisterPresenter(RegisterView registerView, NetworkManager networkManager) {
        return new RegisterPresenterImpl(registerView, networkManager);
    }

    @Provides
    ProfileAdapter providesProfileAdapter() {
        // Unscoped, so every request for a ProfileAdapter gets a separate instance.
        return new ProfileAdapter();
    }
}
