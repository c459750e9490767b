/*
 * Provides a Gson instance from AlchemyModule's no-argument method, holding only the module.
 */
package za.co.immedia.alchemy.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlchemyModule_ProvideGsonFactory implements Factory<Gson> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideGsonFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Each call reaches the module, so whether Gson instances are shared is up to the module and
    // graph scoping.
    return provideGson(module);
  }

  public static AlchemyModule_ProvideGsonFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(AlchemyModule instance) {
    // Null throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
