/*
 * Exposes PanicButtonModule's providesPanicAlert binding as a Dagger Factory of PanicButtonView,
 * delegating through the static proxy on every get.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonView;

public final class PanicButtonModule_ProvidesPanicAlertFactory implements Factory<PanicButtonView> {

  private final PanicButtonModule module;

  public PanicButtonModule_ProvidesPanicAlertFactory(PanicButtonModule module) {
    this.module = module;
  }

  @Override
  public PanicButtonView get() {
    return providesPanicAlert(module);
  }

  public static PanicButtonModule_ProvidesPanicAlertFactory create(PanicButtonModule module) {
    return new PanicButtonModule_ProvidesPanicAlertFactory(module);
  }

  /** Proxies {@link PanicButtonModule#providesPanicAlert()}. */
  public static PanicButtonView providesPanicAlert(PanicButtonModule instance) {
    // A null from the module method throws NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.providesPanicAlert(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
