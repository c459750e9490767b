/*
 * Turns the concrete SDBusinessDetailPresenterImpl into the SDBusinessDetailPresenter interface by
 * passing it through SDBusinessDetailModule.provideSDBusinessDetailPresenter. Consumers that ask
 * for the interface get what the implementation provider yields, as returned by the module.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import za.co.immedia.alchemy.ui.services.details.SDBusinessDetailPresenterImpl;
import za.co.immedia.alchemy.ui.services.details.interfaces.SDBusinessDetailPresenter;

public final class SDBusinessDetailModule_ProvideSDBusinessDetailPresenterFactory implements Factory<SDBusinessDetailPresenter> {
  private final SDBusinessDetailModule module;
  private final Provider<SDBusinessDetailPresenterImpl> sdBusinessDetailPresenterProvider;

  public SDBusinessDetailModule_ProvideSDBusinessDetailPresenterFactory(SDBusinessDetailModule module,
      Provider<SDBusinessDetailPresenterImpl> sdBusinessDetailPresenterProvider) {
    this.module = module;
    this.sdBusinessDetailPresenterProvider = sdBusinessDetailPresenterProvider;
  }

  /**
   * Resolves the implementation first, then lets the module pick what to expose under the
   * interface type.
   */
  @Override
  public SDBusinessDetailPresenter get() {
    return provideSDBusinessDetailPresenter(module, sdBusinessDetailPresenterProvider.get());
  }

  public static SDBusinessDetailModule_ProvideSDBusinessDetailPresenterFactory create(SDBusinessDetailModule module,
      Provider<SDBusinessDetailPresenterImpl> sdBusinessDetailPresenterProvider) {
    return new SDBusinessDetailModule_ProvideSDBusinessDetailPresenterFactory(module, sdBusinessDetailPresenterProvider);
  }

  /**
   * Rejects a null return from the module with a NullPointerException, so the interface binding
   * never yields null.
   */
  public static SDBusinessDetailPresenter provideSDBusinessDetailPresenter(SDBusinessDetailModule instance, SDBusinessDetailPresenterImpl sdBusinessDetailPresenter) {
    return Preconditions.checkNotNull(instance.provideSDBusinessDetailPresenter(sdBusinessDetailPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
