/*
 * Hands the LoginView stored in LoginModule to the Dagger graph, going from get() through the
 * static method to the module's getter.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.login.interfaces.LoginView;

public final class LoginModule_ProvidesLoginViewFactory implements Factory<LoginView> {
  private final LoginModule module;

  public LoginModule_ProvidesLoginViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginView get() {
    return providesLoginView(module);
  }

  public static LoginModule_ProvidesLoginViewFactory create(LoginModule module) {
    return new LoginModule_ProvidesLoginViewFactory(module);
  }

  /**
   * Throws instead of returning null, which happens when the module was built with its no-argument
   * constructor.
   */
  public static LoginView providesLoginView(LoginModule instance) {
    return Preconditions.checkNotNull(instance.providesLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
