/*
 * Provides NewsInteractorImpl instances. Each get() call builds one with a NetworkManager from the
 * first provider, then writes the networkManager and mSharedPreferences fields through
 * NewsInteractorImpl_MembersInjector. Every call asks each provider again, so whether instances
 * are shared depends on how the providers are scoped.
 */
package za.co.immedia.alchemy.interactors;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.NetworkManager;

public final class NewsInteractorImpl_Factory implements Factory<NewsInteractorImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<NetworkManager> membersNetworkManagerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public NewsInteractorImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<NetworkManager> membersNetworkManagerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.membersNetworkManagerProvider = membersNetworkManagerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public NewsInteractorImpl get() {
    // Construction comes before field injection, so the networkManager field ends up holding the
    // second provider's value, whatever the constructor did with the first.
    NewsInteractorImpl instance = newInstance(networkManagerProvider.get());
    NewsInteractorImpl_MembersInjector.injectNetworkManager(instance, membersNetworkManagerProvider.get());
    NewsInteractorImpl_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    return instance;
  }

  public static NewsInteractorImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<NetworkManager> membersNetworkManagerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new NewsInteractorImpl_Factory(networkManagerProvider, membersNetworkManagerProvider, mSharedPreferencesProvider);
  }

  /**
   * Uses no providers and does no field injection, leaving networkManager and mSharedPreferences
   * as the constructor left them.
   */
  public static NewsInteractorImpl newInstance(NetworkManager networkManager) {
    return new NewsInteractorImpl(networkManager);
  }
}
