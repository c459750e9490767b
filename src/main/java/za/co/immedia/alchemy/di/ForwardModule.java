package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.interactors.ForwardInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.ForwardInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/** Forwarding a message into a chat group (the forward preview). */
@dagger.Module
public class ForwardModule {

    @Provides
    ForwardInteractor providesForwardInteractor(NetworkManager networkManager) {
        return new ForwardInteractorImpl(networkManager);
    }
}
