/*
 * Supplies ChatGroupsInteractor objects by running HomeModule.providesChatGroupsInteractor with a
 * NetworkManager fetched from the stored provider on each get(). The constructor and create() only
 * store references, so nothing is resolved until the first get().
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.ChatGroupsInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class HomeModule_ProvidesChatGroupsInteractorFactory implements Factory<ChatGroupsInteractor> {
  private final HomeModule module;
  private final Provider<NetworkManager> networkManagerProvider;

  public HomeModule_ProvidesChatGroupsInteractorFactory(HomeModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public ChatGroupsInteractor get() {
    return providesChatGroupsInteractor(module, networkManagerProvider.get());
  }

  public static HomeModule_ProvidesChatGroupsInteractorFactory create(HomeModule module, Provider<NetworkManager> networkManagerProvider) {
    return new HomeModule_ProvidesChatGroupsInteractorFactory(module, networkManagerProvider);
  }

  /**
   * Can be used directly with an existing module and NetworkManager. A null return from the module
   * becomes a NullPointerException with the message shown.
   */
  public static ChatGroupsInteractor providesChatGroupsInteractor(HomeModule instance, NetworkManager networkManager) {
    return Preconditions.checkNotNull(instance.providesChatGroupsInteractor(networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
