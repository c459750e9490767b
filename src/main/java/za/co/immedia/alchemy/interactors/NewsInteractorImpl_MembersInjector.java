/*
 * Fills the networkManager and mSharedPreferences fields of an existing NewsInteractorImpl from
 * two providers. injectMembers pulls a value from each provider on every call and sets the network
 * manager first. The static inject methods let the factory set one field with a value it already
 * holds.
 */
package za.co.immedia.alchemy.interactors;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.NetworkManager;

public final class NewsInteractorImpl_MembersInjector
    implements MembersInjector<NewsInteractorImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public NewsInteractorImpl_MembersInjector(
      Provider<NetworkManager> networkManagerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<NewsInteractorImpl> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new NewsInteractorImpl_MembersInjector(networkManagerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NewsInteractorImpl instance) {
    injectNetworkManager(instance, networkManagerProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, which works because this class shares a package with
   * NewsInteractorImpl and the field is visible to it.
   */
  public static void injectNetworkManager(
      NewsInteractorImpl instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectMSharedPreferences(
      NewsInteractorImpl instance, SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
