/*
 * Builds the NetworkManager for Dagger by handing a Context and five network gateways to
 * AlchemyModule.provideNetworkManager. The constructor and create only store the module and one
 * Provider per dependency, and nothing is resolved until get() runs. get() then pulls each
 * dependency from its provider and passes them to the static provideNetworkManager. That method
 * calls the module and rejects a null result, so a null NetworkManager never reaches the graph.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.FabrikStoreGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;

public final class AlchemyModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  /**
   * Module instance whose provideNetworkManager does the actual construction; every get() goes
   * through this same object.
   */
  private final AlchemyModule module;
  private final Provider<Context> contextProvider;
  private final Provider<FabrikStoreGateway> fabrikStoreGatewayProvider;
  private final Provider<AlchemyGateway> alchemyGatewayProvider;
  private final Provider<TokenApi> tokenApiProvider;
  private final Provider<AlchemyAuthorizedGateway> alchemyAuthorizedGatewayProvider;
  private final Provider<AlchemyStaticGateway> alchemyStaticGatewayProvider;

  /**
   * Providers are kept instead of values so each dependency is fetched only when get() runs.
   * Whether a fetch yields a shared or a new object depends on how that dependency is bound.
   */
  public AlchemyModule_ProvideNetworkManagerFactory(AlchemyModule module, Provider<Context> contextProvider, Provider<FabrikStoreGateway> fabrikStoreGatewayProvider, Provider<AlchemyGateway> alchemyGatewayProvider, Provider<TokenApi> tokenApiProvider, Provider<AlchemyAuthorizedGateway> alchemyAuthorizedGatewayProvider, Provider<AlchemyStaticGateway> alchemyStaticGatewayProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fabrikStoreGatewayProvider = fabrikStoreGatewayProvider;
    this.alchemyGatewayProvider = alchemyGatewayProvider;
    this.tokenApiProvider = tokenApiProvider;
    this.alchemyAuthorizedGatewayProvider = alchemyAuthorizedGatewayProvider;
    this.alchemyStaticGatewayProvider = alchemyStaticGatewayProvider;
  }

  @Override
  public NetworkManager get() {
    // Java evaluates arguments left to right, so the Context is requested first and the static
    // gateway last. A provider that throws stops the build before the module is called.
    return provideNetworkManager(module, contextProvider.get(), fabrikStoreGatewayProvider.get(), alchemyGatewayProvider.get(), tokenApiProvider.get(), alchemyAuthorizedGatewayProvider.get(), alchemyStaticGatewayProvider.get());
  }

  public static AlchemyModule_ProvideNetworkManagerFactory create(AlchemyModule module, Provider<Context> contextProvider, Provider<FabrikStoreGateway> fabrikStoreGatewayProvider, Provider<AlchemyGateway> alchemyGatewayProvider, Provider<TokenApi> tokenApiProvider, Provider<AlchemyAuthorizedGateway> alchemyAuthorizedGatewayProvider, Provider<AlchemyStaticGateway> alchemyStaticGatewayProvider) {
    return new AlchemyModule_ProvideNetworkManagerFactory(module, contextProvider, fabrikStoreGatewayProvider, alchemyGatewayProvider, tokenApiProvider, alchemyAuthorizedGatewayProvider, alchemyStaticGatewayProvider);
  }

  public static NetworkManager provideNetworkManager(AlchemyModule instance, Context context, FabrikStoreGateway fabrikStoreGateway, AlchemyGateway alchemyGateway, TokenApi tokenApi, AlchemyAuthorizedGateway alchemyAuthorizedGateway, AlchemyStaticGateway alchemyStaticGateway) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so null never flows into dependents.
    return Preconditions.checkNotNull(instance.provideNetworkManager(context, fabrikStoreGateway, alchemyGateway, tokenApi, alchemyAuthorizedGateway, alchemyStaticGateway), "Cannot return null from a non-@Nullable @Provides method");
  }
}
