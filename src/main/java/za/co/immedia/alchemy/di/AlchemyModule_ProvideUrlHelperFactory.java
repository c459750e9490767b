/*
 * Supplies a UrlHelper by calling AlchemyModule.provideUrlHelper with no arguments on each get().
 * It holds only the module and rejects a null result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.utils.url.UrlHelper;

public final class AlchemyModule_ProvideUrlHelperFactory implements Factory<UrlHelper> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideUrlHelperFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public UrlHelper get() {
    return provideUrlHelper(module);
  }

  public static AlchemyModule_ProvideUrlHelperFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideUrlHelperFactory(module);
  }

  public static UrlHelper provideUrlHelper(AlchemyModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideUrlHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
