/*
 * Adapts OtpModule.providesOtpPresenter to Dagger's Factory interface. It holds the module and
 * providers for the view and for the OTP, device and user-account interactors. get resolves the
 * four in that order, then the static proxy calls the module and rejects null. If otpViewProvider
 * is backed by OtpModule.providesOtpView on a module built with only a Context, get fails at that
 * first step, before any presenter is made.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.OtpInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.register.interfaces.OtpPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.OtpView;

public final class OtpModule_ProvidesOtpPresenterFactory implements Factory<OtpPresenter> {

  private final OtpModule module;

  private final Provider<OtpView> otpViewProvider;

  private final Provider<OtpInteractor> otpInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public OtpModule_ProvidesOtpPresenterFactory(
      OtpModule module,
      Provider<OtpView> otpViewProvider,
      Provider<OtpInteractor> otpInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.otpViewProvider = otpViewProvider;
    this.otpInteractorProvider = otpInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  /**
   * All four dependencies are fetched here in parameter order, and this class keeps no instance,
   * so each call builds a new OtpPresenterImpl from freshly resolved values.
   */
  @Override
  public OtpPresenter get() {
    return providesOtpPresenter(
        module,
        otpViewProvider.get(),
        otpInteractorProvider.get(),
        deviceInteractorProvider.get(),
        userAccountInteractorProvider.get());
  }

  public static OtpModule_ProvidesOtpPresenterFactory create(
      OtpModule module,
      Provider<OtpView> otpViewProvider,
      Provider<OtpInteractor> otpInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new OtpModule_ProvidesOtpPresenterFactory(
        module,
        otpViewProvider,
        otpInteractorProvider,
        deviceInteractorProvider,
        userAccountInteractorProvider);
  }

  /** Proxies {@link OtpModule#providesOtpPresenter(OtpView, OtpInteractor, DeviceInteractor, UserAccountInteractor)}. */
  public static OtpPresenter providesOtpPresenter(
      OtpModule instance,
      OtpView otpView,
      OtpInteractor otpInteractor,
      DeviceInteractor deviceInteractor,
      UserAccountInteractor userAccountInteractor) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesOtpPresenter(
            otpView, otpInteractor, deviceInteractor, userAccountInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
