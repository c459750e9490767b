/*
 * Supplies the SDListingsInteractorListener binding by resolving the listings presenter and
 * passing it to SDListingsModule.provideSDListingsInteractorListener, which returns it as is. The
 * listings interactor is constructed with this listener, so its results go back to the presenter.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import za.co.immedia.alchemy.ui.services.listings.SDListingsPresenterImpl;
import za.co.immedia.alchemy.ui.services.listings.listeners.SDListingsInteractorListener;

public final class SDListingsModule_ProvideSDListingsInteractorListenerFactory implements Factory<SDListingsInteractorListener> {
  private final SDListingsModule module;
  private final Provider<SDListingsPresenterImpl> sdListingsPresenterProvider;

  public SDListingsModule_ProvideSDListingsInteractorListenerFactory(SDListingsModule module,
      Provider<SDListingsPresenterImpl> sdListingsPresenterProvider) {
    this.module = module;
    this.sdListingsPresenterProvider = sdListingsPresenterProvider;
  }

  /**
   * Each call asks the presenter provider again, which yields the one scoped presenter.
   */
  @Override
  public SDListingsInteractorListener get() {
    return provideSDListingsInteractorListener(module, sdListingsPresenterProvider.get());
  }

  public static SDListingsModule_ProvideSDListingsInteractorListenerFactory create(SDListingsModule module,
      Provider<SDListingsPresenterImpl> sdListingsPresenterProvider) {
    return new SDListingsModule_ProvideSDListingsInteractorListenerFactory(module, sdListingsPresenterProvider);
  }

  /**
   * Identity mapping in the module; checkNotNull raises a NullPointerException with the message
   * below on null.
   */
  public static SDListingsInteractorListener provideSDListingsInteractorListener(SDListingsModule instance, SDListingsPresenterImpl sdListingsPresenter) {
    return Preconditions.checkNotNull(instance.provideSDListingsInteractorListener(sdListingsPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
