/*
 * Supplies ProfileAdapter objects by calling RegisterModule.providesProfileAdapter on every get().
 * Each call therefore yields a new adapter, and a null one is rejected.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.adapters.ProfileAdapter;

public final class RegisterModule_ProvidesProfileAdapterFactory implements Factory<ProfileAdapter> {

  private final RegisterModule module;

  public RegisterModule_ProvidesProfileAdapterFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public ProfileAdapter get() {
    return providesProfileAdapter(module);
  }

  public static RegisterModule_ProvidesProfileAdapterFactory create(RegisterModule module) {
    return new RegisterModule_ProvidesProfileAdapterFactory(module);
  }

  /** Proxies {@link RegisterModule#providesProfileAdapter()}. */
  public static ProfileAdapter providesProfileAdapter(RegisterModule instance) {
    // A null from the module becomes a NullPointerException with the message shown rather than a
    // null return.
    return Preconditions.checkNotNull(
        instance.providesProfileAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
