/*
 * Binds a TokenApi through AlchemyModule's provideAlchemyTokenGateway method, so the type handed
 * out is TokenApi. get() resolves a Context and a TenantConfigurationHelper and passes both to the
 * module through the static helper.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

public final class AlchemyModule_ProvideAlchemyTokenGatewayFactory implements Factory<TokenApi> {
  private final AlchemyModule module;
  private final Provider<Context> contextProvider;
  /**
   * Fetched only in get(), after the context.
   */
  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider;

  public AlchemyModule_ProvideAlchemyTokenGatewayFactory(AlchemyModule module, Provider<Context> contextProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tenantConfigurationHelperProvider = tenantConfigurationHelperProvider;
  }

  @Override
  public TokenApi get() {
    // Context resolves before the tenant configuration helper, and nothing here is cached between
    // calls.
    return provideAlchemyTokenGateway(module, contextProvider.get(), tenantConfigurationHelperProvider.get());
  }

  public static AlchemyModule_ProvideAlchemyTokenGatewayFactory create(AlchemyModule module, Provider<Context> contextProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider) {
    return new AlchemyModule_ProvideAlchemyTokenGatewayFactory(module, contextProvider, tenantConfigurationHelperProvider);
  }

  public static TokenApi provideAlchemyTokenGateway(AlchemyModule instance, Context context, TenantConfigurationHelper tenantConfigurationHelper) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAlchemyTokenGateway(context, tenantConfigurationHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
