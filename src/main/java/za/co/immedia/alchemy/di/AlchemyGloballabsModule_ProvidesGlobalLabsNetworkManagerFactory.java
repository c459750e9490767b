/*
 * Supplies a GlobalLabsNetworkManager to the Dagger graph by delegating to
 * AlchemyGloballabsModule. get() resolves a Context and two gateways from the held providers and
 * passes them to the static helper, which calls the module and rejects a null result.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsGateway;

public final class AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory implements Factory<GlobalLabsNetworkManager> {
  private final AlchemyGloballabsModule module;
  /**
   * Providers are held unresolved, so building this factory builds none of its dependencies.
   */
  private final Provider<Context> contextProvider;
  private final Provider<GlobalLabsGateway> globalLabsGatewayProvider;
  private final Provider<GlobalLabsAuthorizedGateway> globalLabsAuthorizedGatewayProvider;

  public AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory(AlchemyGloballabsModule module, Provider<Context> contextProvider, Provider<GlobalLabsGateway> globalLabsGatewayProvider, Provider<GlobalLabsAuthorizedGateway> globalLabsAuthorizedGatewayProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.globalLabsGatewayProvider = globalLabsGatewayProvider;
    this.globalLabsAuthorizedGatewayProvider = globalLabsAuthorizedGatewayProvider;
  }

  @Override
  public GlobalLabsNetworkManager get() {
    // Arguments resolve left to right: context, then plain gateway, then authorized gateway.
    // Nothing is cached here, so every call reaches the module again.
    return providesGlobalLabsNetworkManager(module, contextProvider.get(), globalLabsGatewayProvider.get(), globalLabsAuthorizedGatewayProvider.get());
  }

  /**
   * create() does no checks and is equivalent to calling the constructor.
   */
  public static AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory create(AlchemyGloballabsModule module, Provider<Context> contextProvider, Provider<GlobalLabsGateway> globalLabsGatewayProvider, Provider<GlobalLabsAuthorizedGateway> globalLabsAuthorizedGatewayProvider) {
    return new AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory(module, contextProvider, globalLabsGatewayProvider, globalLabsAuthorizedGatewayProvider);
  }

  public static GlobalLabsNetworkManager providesGlobalLabsNetworkManager(AlchemyGloballabsModule instance, Context context, GlobalLabsGateway globalLabsGateway, GlobalLabsAuthorizedGateway globalLabsAuthorizedGateway) {
    // checkNotNull passes a non-null result through and throws NullPointerException with this
    // message on null.
    return Preconditions.checkNotNull(instance.providesGlobalLabsNetworkManager(context, globalLabsGateway, globalLabsAuthorizedGateway), "Cannot return null from a non-@Nullable @Provides method");
  }
}
