/*
 * Supplies an AlertsInteractor by fetching a NetworkManager from its provider on each get() and
 * passing it to ChatGroupsModule.providesAlertsInteractor, which wraps it in a new
 * AlertsInteractorImpl. The static method rejects a null result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.AlertsInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class ChatGroupsModule_ProvidesAlertsInteractorFactory implements Factory<AlertsInteractor> {
  private final ChatGroupsModule module;
  private final Provider<NetworkManager> networkManagerProvider;

  public ChatGroupsModule_ProvidesAlertsInteractorFactory(ChatGroupsModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public AlertsInteractor get() {
    // Every call yields a fresh AlertsInteractorImpl: the module method creates one each time and
    // this class caches nothing.
    return providesAlertsInteractor(module, networkManagerProvider.get());
  }

  public static ChatGroupsModule_ProvidesAlertsInteractorFactory create(ChatGroupsModule module, Provider<NetworkManager> networkManagerProvider) {
    return new ChatGroupsModule_ProvidesAlertsInteractorFactory(module, networkManagerProvider);
  }

  public static AlertsInteractor providesAlertsInteractor(ChatGroupsModule instance, NetworkManager networkManager) {
    // Raises NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesAlertsInteractor(networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
