/*
 * Provides a Google Analytics Tracker from AlchemyModule, built from a Context and a
 * TenantConfigurationHelper resolved on each get(). The AnalyticsTracker factory in this document
 * takes a Provider<Tracker> of this same Google type.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

public final class AlchemyModule_ProvideGoogleAnalyticsTrackerFactory implements Factory<Tracker> {
  private final AlchemyModule module;
  private final Provider<Context> contextProvider;
  /**
   * Resolved only inside get(), after the context.
   */
  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider;

  public AlchemyModule_ProvideGoogleAnalyticsTrackerFactory(AlchemyModule module, Provider<Context> contextProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tenantConfigurationHelperProvider = tenantConfigurationHelperProvider;
  }

  @Override
  public Tracker get() {
    // Context is fetched first, then the tenant configuration helper. A failure in either stops
    // the call before the module is reached.
    return provideGoogleAnalyticsTracker(module, contextProvider.get(), tenantConfigurationHelperProvider.get());
  }

  public static AlchemyModule_ProvideGoogleAnalyticsTrackerFactory create(AlchemyModule module, Provider<Context> contextProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider) {
    return new AlchemyModule_ProvideGoogleAnalyticsTrackerFactory(module, contextProvider, tenantConfigurationHelperProvider);
  }

  public static Tracker provideGoogleAnalyticsTracker(AlchemyModule instance, Context context, TenantConfigurationHelper tenantConfigurationHelper) {
    // A null Tracker becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGoogleAnalyticsTracker(context, tenantConfigurationHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
