/*
 * Exposes the ProfileView held by a ProfileModule, asking the module for it and null-checking it
 * on every get().
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.settings.interfaces.ProfileView;

public final class ProfileModule_ProvidesViewFactory implements Factory<ProfileView> {

  /**
   * The only dependency; no provider is involved because the view comes from the module itself.
   */
  private final ProfileModule module;

  public ProfileModule_ProvidesViewFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileView get() {
    return providesView(module);
  }

  public static ProfileModule_ProvidesViewFactory create(ProfileModule module) {
    return new ProfileModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link ProfileModule#providesView()}. */
  public static ProfileView providesView(ProfileModule instance) {
    // Returns whatever the module returns; a null one raises a NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
