/*
 * Supplies the SDListingsAdapterListener binding by resolving the listings presenter and passing
 * it to SDListingsModule.provideSDListingsAdapterListener, which returns it unchanged. Every
 * adapter built by SDListingsModule takes this listener, so adapter events reach the scoped
 * presenter.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import za.co.immedia.alchemy.ui.services.listings.SDListingsPresenterImpl;
import za.co.immedia.alchemy.ui.services.listings.listeners.SDListingsAdapterListener;

public final class SDListingsModule_ProvideSDListingsAdapterListenerFactory implements Factory<SDListingsAdapterListener> {
  private final SDListingsModule module;
  private final Provider<SDListingsPresenterImpl> sdListingsPresenterProvider;

  public SDListingsModule_ProvideSDListingsAdapterListenerFactory(SDListingsModule module,
      Provider<SDListingsPresenterImpl> sdListingsPresenterProvider) {
    this.module = module;
    this.sdListingsPresenterProvider = sdListingsPresenterProvider;
  }

  /**
   * Resolves the presenter on every call; its activity scope makes repeated calls return one
   * object.
   */
  @Override
  public SDListingsAdapterListener get() {
    return provideSDListingsAdapterListener(module, sdListingsPresenterProvider.get());
  }

  public static SDListingsModule_ProvideSDListingsAdapterListenerFactory create(SDListingsModule module,
      Provider<SDListingsPresenterImpl> sdListingsPresenterProvider) {
    return new SDListingsModule_ProvideSDListingsAdapterListenerFactory(module, sdListingsPresenterProvider);
  }

  /**
   * Null from the module, possible only with a null presenter, becomes a NullPointerException
   * here.
   */
  public static SDListingsAdapterListener provideSDListingsAdapterListener(SDListingsModule instance, SDListingsPresenterImpl sdListingsPresenter) {
    return Preconditions.checkNotNull(instance.provideSDListingsAdapterListener(sdListingsPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
