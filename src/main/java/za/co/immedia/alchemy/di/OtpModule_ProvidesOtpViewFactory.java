/*
 * Wraps OtpModule.providesOtpView as a Dagger Factory: get returns the view stored in the module,
 * and the null check makes get throw NullPointerException when the module came from the
 * Context-only constructor and so holds no view.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.register.interfaces.OtpView;

public final class OtpModule_ProvidesOtpViewFactory implements Factory<OtpView> {

  private final OtpModule module;

  public OtpModule_ProvidesOtpViewFactory(OtpModule module) {
    this.module = module;
  }

  @Override
  public OtpView get() {
    return providesOtpView(module);
  }

  public static OtpModule_ProvidesOtpViewFactory create(OtpModule module) {
    return new OtpModule_ProvidesOtpViewFactory(module);
  }

  /** Proxies {@link OtpModule#providesOtpView()}. */
  public static OtpView providesOtpView(OtpModule instance) {
    return Preconditions.checkNotNull(
        instance.providesOtpView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
