/*
 * Supplies RegisterPresenter objects for the registration screen. It stores the module and the
 * providers for the view and the NetworkManager. Each get() resolves both, view first, and passes
 * them to RegisterModule.providesRegisterPresenter through the static helper, which null-checks
 * the result. Every call therefore builds a new RegisterPresenterImpl.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterView;

public final class RegisterModule_ProvidesRegisterPresenterFactory
    implements Factory<RegisterPresenter> {

  private final RegisterModule module;

  /**
   * Queried once per get().
   */
  private final Provider<RegisterView> registerViewProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public RegisterModule_ProvidesRegisterPresenterFactory(
      RegisterModule module,
      Provider<RegisterView> registerViewProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.registerViewProvider = registerViewProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Both dependencies are fetched on every call, so a presenter receives whatever the view and
    // network bindings yield at that moment.
    return providesRegisterPresenter(
        module, registerViewProvider.get(), networkManagerProvider.get());
  }

  public static RegisterModule_ProvidesRegisterPresenterFactory create(
      RegisterModule module,
      Provider<RegisterView> registerViewProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new RegisterModule_ProvidesRegisterPresenterFactory(
        module, registerViewProvider, networkManagerProvider);
  }

  /** Proxies {@link RegisterModule#providesRegisterPresenter(RegisterView, NetworkManager)}. */
  public static RegisterPresenter providesRegisterPresenter(
      RegisterModule instance, RegisterView registerView, NetworkManager networkManager) {
    // A null from the module raises a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        instance.providesRegisterPresenter(registerView, networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
