/*
 * Supplies a SettingsHelper built by AlchemyModule.provideSettingsHelper from a Context and a Gson
 * instance. Both are taken from their providers only when get() runs, and a null result is
 * rejected.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class AlchemyModule_ProvideSettingsHelperFactory implements Factory<SettingsHelper> {
  private final AlchemyModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  public AlchemyModule_ProvideSettingsHelperFactory(AlchemyModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SettingsHelper get() {
    // Context is fetched before Gson because arguments evaluate left to right. Each call asks both
    // providers again and builds through the module anew.
    return provideSettingsHelper(module, contextProvider.get(), gsonProvider.get());
  }

  public static AlchemyModule_ProvideSettingsHelperFactory create(AlchemyModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AlchemyModule_ProvideSettingsHelperFactory(module, contextProvider, gsonProvider);
  }

  public static SettingsHelper provideSettingsHelper(AlchemyModule instance, Context context, Gson gson) {
    // A null from the module becomes a NullPointerException carrying this message, so dependents
    // never see a null SettingsHelper.
    return Preconditions.checkNotNull(instance.provideSettingsHelper(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
