/*
 * Supplies SharedPreferences for injection by passing a Context from its provider to
 * AlchemyModule.provideSharedPreferences each time get() is called, and refuses a null result.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlchemyModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AlchemyModule module;
  private final Provider<Context> contextProvider;

  public AlchemyModule_ProvideSharedPreferencesFactory(AlchemyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here: every call resolves the Context again and calls the module again.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static AlchemyModule_ProvideSharedPreferencesFactory create(AlchemyModule module, Provider<Context> contextProvider) {
    return new AlchemyModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(AlchemyModule instance, Context context) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
