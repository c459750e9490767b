/*
 * Supplies the UserAccountInteractor that AlchemyModule builds from a NetworkManager, a
 * SettingsHelper and a FirebaseNetworkManager. The three dependencies stay behind providers until
 * get() runs. They are then fetched in that order and handed to the static
 * provideUserAccountInteractor. The module's result is checked for null before it is returned.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class AlchemyModule_ProvideUserAccountInteractorFactory implements Factory<UserAccountInteractor> {
  /**
   * Module whose provideUserAccountInteractor is invoked on every get().
   */
  private final AlchemyModule module;
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<SettingsHelper> settingsHelperProvider;
  private final Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider;

  public AlchemyModule_ProvideUserAccountInteractorFactory(AlchemyModule module, Provider<NetworkManager> networkManagerProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.firebaseNetworkManagerProvider = firebaseNetworkManagerProvider;
  }

  @Override
  public UserAccountInteractor get() {
    // Arguments are evaluated left to right, so the NetworkManager is obtained first. An exception
    // from any provider aborts the build before the module is called.
    return provideUserAccountInteractor(module, networkManagerProvider.get(), settingsHelperProvider.get(), firebaseNetworkManagerProvider.get());
  }

  public static AlchemyModule_ProvideUserAccountInteractorFactory create(AlchemyModule module, Provider<NetworkManager> networkManagerProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider) {
    return new AlchemyModule_ProvideUserAccountInteractorFactory(module, networkManagerProvider, settingsHelperProvider, firebaseNetworkManagerProvider);
  }

  public static UserAccountInteractor provideUserAccountInteractor(AlchemyModule instance, NetworkManager networkManager, SettingsHelper settingsHelper, FirebaseNetworkManager firebaseNetworkManager) {
    // Throws NullPointerException with this message when the module returns null, so no dependent
    // receives a null interactor.
    return Preconditions.checkNotNull(instance.provideUserAccountInteractor(networkManager, settingsHelper, firebaseNetworkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
