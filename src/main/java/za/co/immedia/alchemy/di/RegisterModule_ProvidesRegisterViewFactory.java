/*
 * Exposes the RegisterView held by a RegisterModule and null-checks it each time get() runs.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.register.interfaces.RegisterView;

public final class RegisterModule_ProvidesRegisterViewFactory implements Factory<RegisterView> {

  /**
   * The only dependency; the view comes from the module, not from a provider.
   */
  private final RegisterModule module;

  public RegisterModule_ProvidesRegisterViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterView get() {
    return providesRegisterView(module);
  }

  public static RegisterModule_ProvidesRegisterViewFactory create(RegisterModule module) {
    return new RegisterModule_ProvidesRegisterViewFactory(module);
  }

  /** Proxies {@link RegisterModule#providesRegisterView()}. */
  public static RegisterView providesRegisterView(RegisterModule instance) {
    // The module's view field is assigned only in its constructor, so a null view there makes
    // every call throw a NullPointerException.
    return Preconditions.checkNotNull(
        instance.providesRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
