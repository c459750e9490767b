/*
 * Provides an AlchemyAuthorizedGateway from AlchemyModule. Each get() resolves a Context and a
 * SettingsHelper and hands them to the module through the static helper, which rejects a null
 * gateway.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory implements Factory<AlchemyAuthorizedGateway> {
  private final AlchemyModule module;
  private final Provider<Context> contextProvider;
  /**
   * Kept unresolved until get(), so the settings helper is not built along with the factory.
   */
  private final Provider<SettingsHelper> settingsHelperProvider;

  public AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory(AlchemyModule module, Provider<Context> contextProvider, Provider<SettingsHelper> settingsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public AlchemyAuthorizedGateway get() {
    // Context is resolved first, then the settings helper. A failure in either stops the call
    // before the module is reached.
    return provideAlchemyAuthorizedGateway(module, contextProvider.get(), settingsHelperProvider.get());
  }

  public static AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory create(AlchemyModule module, Provider<Context> contextProvider, Provider<SettingsHelper> settingsHelperProvider) {
    return new AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory(module, contextProvider, settingsHelperProvider);
  }

  public static AlchemyAuthorizedGateway provideAlchemyAuthorizedGateway(AlchemyModule instance, Context context, SettingsHelper settingsHelper) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAlchemyAuthorizedGateway(context, settingsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
