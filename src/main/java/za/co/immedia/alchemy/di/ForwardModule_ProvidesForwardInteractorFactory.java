/*
 * Supplies ForwardInteractor objects to the dependency graph by calling
 * ForwardModule.providesForwardInteractor. The constructor and create() only store the module and
 * the NetworkManager provider. Each get() then asks that provider for a NetworkManager and passes
 * it through the static helper, so every call builds a new interactor.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.ForwardInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class ForwardModule_ProvidesForwardInteractorFactory implements Factory<ForwardInteractor> {
  private final ForwardModule module;
  private final Provider<NetworkManager> networkManagerProvider;

  public ForwardModule_ProvidesForwardInteractorFactory(ForwardModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public ForwardInteractor get() {
    return providesForwardInteractor(module, networkManagerProvider.get());
  }

  public static ForwardModule_ProvidesForwardInteractorFactory create(ForwardModule module, Provider<NetworkManager> networkManagerProvider) {
    return new ForwardModule_ProvidesForwardInteractorFactory(module, networkManagerProvider);
  }

  /**
   * Callable without a factory instance. If the module returns null, this raises a
   * NullPointerException with the message shown instead of handing null back.
   */
  public static ForwardInteractor providesForwardInteractor(ForwardModule instance, NetworkManager networkManager) {
    return Preconditions.checkNotNull(instance.providesForwardInteractor(networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
