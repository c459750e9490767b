/*
 * Supplies a DialBoardInteractor by resolving a NetworkManager and passing it to
 * DialBoardModule.providesDialBoardInteractor, which wraps it in a new DialBoardInteractorImpl. No
 * instance is kept, so each get() returns a separate interactor.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.DialBoardInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class DialBoardModule_ProvidesDialBoardInteractorFactory
    implements Factory<DialBoardInteractor> {
  private final DialBoardModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  public DialBoardModule_ProvidesDialBoardInteractorFactory(
      DialBoardModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public DialBoardInteractor get() {
    // The NetworkManager is fetched at call time, so the interactor uses whichever instance that
    // provider returns then.
    return providesDialBoardInteractor(module, networkManagerProvider.get());
  }

  public static DialBoardModule_ProvidesDialBoardInteractorFactory create(
      DialBoardModule module, Provider<NetworkManager> networkManagerProvider) {
    return new DialBoardModule_ProvidesDialBoardInteractorFactory(
        module, networkManagerProvider);
  }

  public static DialBoardInteractor providesDialBoardInteractor(
      DialBoardModule instance, NetworkManager networkManager) {
    // Rejects a null interactor with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesDialBoardInteractor(networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
