/*
 * Supplies a FabrikStoreGateway by passing a Context and a SettingsHelper, each fetched from its
 * provider inside get(), to AlchemyModule.providesFabrikStoreGateway. A null gateway is refused.
 * The static method lets callers build the gateway from ready values without a factory instance.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.interfaces.FabrikStoreGateway;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class AlchemyModule_ProvidesFabrikStoreGatewayFactory implements Factory<FabrikStoreGateway> {
  private final AlchemyModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SettingsHelper> settingsHelperProvider;

  public AlchemyModule_ProvidesFabrikStoreGatewayFactory(AlchemyModule module, Provider<Context> contextProvider, Provider<SettingsHelper> settingsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public FabrikStoreGateway get() {
    // Context is resolved before SettingsHelper. Both are requested anew on every call, and this
    // class keeps no gateway between calls.
    return providesFabrikStoreGateway(module, contextProvider.get(), settingsHelperProvider.get());
  }

  public static AlchemyModule_ProvidesFabrikStoreGatewayFactory create(AlchemyModule module, Provider<Context> contextProvider, Provider<SettingsHelper> settingsHelperProvider) {
    return new AlchemyModule_ProvidesFabrikStoreGatewayFactory(module, contextProvider, settingsHelperProvider);
  }

  public static FabrikStoreGateway providesFabrikStoreGateway(AlchemyModule instance, Context context, SettingsHelper settingsHelper) {
    // A null gateway from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesFabrikStoreGateway(context, settingsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
