/*
 * Supplies a ResourceHelper by fetching a Context from its provider on each get() and passing it
 * to AlchemyModule.provideResourceHelper, which must not return null.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.ResourceHelper;

public final class AlchemyModule_ProvideResourceHelperFactory implements Factory<ResourceHelper> {
  private final AlchemyModule module;
  private final Provider<Context> contextProvider;

  public AlchemyModule_ProvideResourceHelperFactory(AlchemyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceHelper get() {
    // The Context is requested on every call and no ResourceHelper is cached in this class, so any
    // sharing comes from the binding's scope.
    return provideResourceHelper(module, contextProvider.get());
  }

  public static AlchemyModule_ProvideResourceHelperFactory create(AlchemyModule module, Provider<Context> contextProvider) {
    return new AlchemyModule_ProvideResourceHelperFactory(module, contextProvider);
  }

  public static ResourceHelper provideResourceHelper(AlchemyModule instance, Context context) {
    // Throws NullPointerException with the given message when the module returns null.
    return Preconditions.checkNotNull(instance.provideResourceHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
