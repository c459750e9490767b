/*
 * Supplies HomeInteractor objects. Each get() resolves a NetworkManager and a
 * GlobalLabsNetworkManager and passes both to HomeModule.providesHomeInteractor, whose tenant
 * check picks the constructor. The static helper null-checks the module's result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.HomeInteractor;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;

public final class HomeModule_ProvidesHomeInteractorFactory implements Factory<HomeInteractor> {
  private final HomeModule module;
  private final Provider<NetworkManager> networkManagerProvider;
  /**
   * Queried on each get(). Its value is used only when TenantConfig reports a Global Labs tenant.
   */
  private final Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider;

  public HomeModule_ProvidesHomeInteractorFactory(HomeModule module, Provider<NetworkManager> networkManagerProvider, Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.globalLabsNetworkManagerProvider = globalLabsNetworkManagerProvider;
  }

  @Override
  public HomeInteractor get() {
    // Both providers are called whatever the tenant. A GlobalLabsNetworkManager binding must
    // therefore resolve even for tenants whose interactor never receives it.
    return providesHomeInteractor(module, networkManagerProvider.get(), globalLabsNetworkManagerProvider.get());
  }

  public static HomeModule_ProvidesHomeInteractorFactory create(HomeModule module, Provider<NetworkManager> networkManagerProvider, Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider) {
    return new HomeModule_ProvidesHomeInteractorFactory(module, networkManagerProvider, globalLabsNetworkManagerProvider);
  }

  /**
   * Callable without a factory instance. A null result becomes a NullPointerException carrying the
   * message shown.
   */
  public static HomeInteractor providesHomeInteractor(HomeModule instance, NetworkManager networkManager, GlobalLabsNetworkManager globalLabsNetworkManager) {
    return Preconditions.checkNotNull(instance.providesHomeInteractor(networkManager, globalLabsNetworkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
