/*
 * Supplies a TenantConfigurationHelper that AlchemyModule builds from a UrlHelper. The UrlHelper
 * is pulled from its provider inside get(), so it is resolved only when a
 * TenantConfigurationHelper is actually requested.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

public final class AlchemyModule_ProvideTenantConfigurationHelperFactory implements Factory<TenantConfigurationHelper> {
  private final AlchemyModule module;
  /**
   * Held as a Provider so no UrlHelper is built when this factory is created.
   */
  private final Provider<UrlHelper> urlHelperProvider;

  public AlchemyModule_ProvideTenantConfigurationHelperFactory(AlchemyModule module, Provider<UrlHelper> urlHelperProvider) {
    this.module = module;
    this.urlHelperProvider = urlHelperProvider;
  }

  @Override
  public TenantConfigurationHelper get() {
    // Each call fetches the UrlHelper and calls the module again; this class caches nothing
    // between calls.
    return provideTenantConfigurationHelper(module, urlHelperProvider.get());
  }

  public static AlchemyModule_ProvideTenantConfigurationHelperFactory create(AlchemyModule module, Provider<UrlHelper> urlHelperProvider) {
    return new AlchemyModule_ProvideTenantConfigurationHelperFactory(module, urlHelperProvider);
  }

  public static TenantConfigurationHelper provideTenantConfigurationHelper(AlchemyModule instance, UrlHelper urlHelper) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTenantConfigurationHelper(urlHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
