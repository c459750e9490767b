package za.co.immedia.alchemy.interactors;

import android.content.SharedPreferences;

import javax.inject.Inject;

import za.co.immedia.alchemy.interactors.interfaces.NewsInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public class NewsInteractorImpl implements NewsInteractor {

    @Inject
    NetworkManager networkManager;

    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    public NewsInteractorImpl(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
