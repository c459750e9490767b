/*
 * Provides a GeneralHelper from AlchemyModule's no-argument method. The DialogHelper factory in
 * this document takes a Provider<GeneralHelper> as input.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.utils.GeneralHelper;

public final class AlchemyModule_ProvideGeneralHelperFactory implements Factory<GeneralHelper> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideGeneralHelperFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public GeneralHelper get() {
    // Each call reaches the module.
    return provideGeneralHelper(module);
  }

  public static AlchemyModule_ProvideGeneralHelperFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideGeneralHelperFactory(module);
  }

  public static GeneralHelper provideGeneralHelper(AlchemyModule instance) {
    // Null from the module throws NullPointerException with this message, and nothing is cached.
    return Preconditions.checkNotNull(instance.provideGeneralHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
