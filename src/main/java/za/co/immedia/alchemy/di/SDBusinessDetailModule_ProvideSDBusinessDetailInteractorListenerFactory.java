/*
 * Resolves the business-detail presenter implementation and hands it to
 * SDBusinessDetailModule.provideSDBusinessDetailInteractorListener, returning whatever listener
 * the module gives back. It links the presenter to the interactor: the interactor factory in this
 * package asks for this listener type.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import za.co.immedia.alchemy.ui.services.details.SDBusinessDetailPresenterImpl;
import za.co.immedia.alchemy.ui.services.details.listeners.SDBusinessDetailInteractorListener;

public final class SDBusinessDetailModule_ProvideSDBusinessDetailInteractorListenerFactory implements Factory<SDBusinessDetailInteractorListener> {
  private final SDBusinessDetailModule module;
  private final Provider<SDBusinessDetailPresenterImpl> sdBusinessDetailPresenterProvider;

  public SDBusinessDetailModule_ProvideSDBusinessDetailInteractorListenerFactory(SDBusinessDetailModule module,
      Provider<SDBusinessDetailPresenterImpl> sdBusinessDetailPresenterProvider) {
    this.module = module;
    this.sdBusinessDetailPresenterProvider = sdBusinessDetailPresenterProvider;
  }

  /**
   * Calls the presenter provider on every request; whether the same presenter comes back depends
   * on how that provider is bound.
   */
  @Override
  public SDBusinessDetailInteractorListener get() {
    return provideSDBusinessDetailInteractorListener(module, sdBusinessDetailPresenterProvider.get());
  }

  public static SDBusinessDetailModule_ProvideSDBusinessDetailInteractorListenerFactory create(SDBusinessDetailModule module,
      Provider<SDBusinessDetailPresenterImpl> sdBusinessDetailPresenterProvider) {
    return new SDBusinessDetailModule_ProvideSDBusinessDetailInteractorListenerFactory(module, sdBusinessDetailPresenterProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException carrying the message below, not a
   * null listener.
   */
  public static SDBusinessDetailInteractorListener provideSDBusinessDetailInteractorListener(SDBusinessDetailModule instance, SDBusinessDetailPresenterImpl sdBusinessDetailPresenter) {
    return Preconditions.checkNotNull(instance.provideSDBusinessDetailInteractorListener(sdBusinessDetailPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
