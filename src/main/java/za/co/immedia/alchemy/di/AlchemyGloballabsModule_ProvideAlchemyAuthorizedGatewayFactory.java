/*
 * Adapts AlchemyGloballabsModule's authorized-gateway method to a Factory. Each get resolves the
 * context and the settings helper from their providers and passes them to the static proxy. The
 * proxy calls the module and turns a null result into a NullPointerException. Nothing is cached,
 * so every get asks the module again.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.interfaces.GlobalLabsAuthorizedGateway;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory implements Factory<GlobalLabsAuthorizedGateway> {
  private final AlchemyGloballabsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SettingsHelper> settingsHelperProvider;

  public AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory(AlchemyGloballabsModule module, Provider<Context> contextProvider, Provider<SettingsHelper> settingsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public GlobalLabsAuthorizedGateway get() {
    // Both providers are resolved in argument order on every call.
    return provideAlchemyAuthorizedGateway(module, contextProvider.get(), settingsHelperProvider.get());
  }

  public static AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory create(AlchemyGloballabsModule module, Provider<Context> contextProvider, Provider<SettingsHelper> settingsHelperProvider) {
    return new AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory(module, contextProvider, settingsHelperProvider);
  }

  public static GlobalLabsAuthorizedGateway provideAlchemyAuthorizedGateway(AlchemyGloballabsModule instance, Context context, SettingsHelper settingsHelper) {
    // checkNotNull passes a non-null gateway through and throws NullPointerException with this
    // message otherwise.
    return Preconditions.checkNotNull(instance.provideAlchemyAuthorizedGateway(context, settingsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
