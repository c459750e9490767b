/*
 * Supplies ProfileAdapter objects by asking its ProfileModule for one on each get() and rejecting
 * a null result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.adapters.ProfileAdapter;

public final class ProfileModule_ProvidesProfileAdapterFactory implements Factory<ProfileAdapter> {

  /**
   * The factory's only dependency; building the adapter needs no other graph objects.
   */
  private final ProfileModule module;

  public ProfileModule_ProvidesProfileAdapterFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileAdapter get() {
    return providesProfileAdapter(module);
  }

  public static ProfileModule_ProvidesProfileAdapterFactory create(ProfileModule module) {
    return new ProfileModule_ProvidesProfileAdapterFactory(module);
  }

  /** Proxies {@link ProfileModule#providesProfileAdapter()}. */
  public static ProfileAdapter providesProfileAdapter(ProfileModule instance) {
    // A null adapter from the module becomes a NullPointerException with the message shown, never
    // a null return.
    return Preconditions.checkNotNull(
        instance.providesProfileAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
