/*
 * Supplies the SDCategoriesInteractorListener binding by resolving the categories presenter and
 * passing it to SDCategoriesModule.provideSDCategoriesInteractorListener, which returns it
 * unchanged. This is the listener the categories interactor is constructed with, so interactor
 * results reach the presenter.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import za.co.immedia.alchemy.ui.services.categories.SDCategoriesPresenterImpl;
import za.co.immedia.alchemy.ui.services.categories.listeners.SDCategoriesInteractorListener;

public final class SDCategoriesModule_ProvideSDCategoriesInteractorListenerFactory implements Factory<SDCategoriesInteractorListener> {
  private final SDCategoriesModule module;
  private final Provider<SDCategoriesPresenterImpl> sdCategoriesPresenterProvider;

  public SDCategoriesModule_ProvideSDCategoriesInteractorListenerFactory(SDCategoriesModule module,
      Provider<SDCategoriesPresenterImpl> sdCategoriesPresenterProvider) {
    this.module = module;
    this.sdCategoriesPresenterProvider = sdCategoriesPresenterProvider;
  }

  /**
   * Each call asks the presenter provider again; the presenter's activity scope makes that the
   * same object each time.
   */
  @Override
  public SDCategoriesInteractorListener get() {
    return provideSDCategoriesInteractorListener(module, sdCategoriesPresenterProvider.get());
  }

  public static SDCategoriesModule_ProvideSDCategoriesInteractorListenerFactory create(SDCategoriesModule module,
      Provider<SDCategoriesPresenterImpl> sdCategoriesPresenterProvider) {
    return new SDCategoriesModule_ProvideSDCategoriesInteractorListenerFactory(module, sdCategoriesPresenterProvider);
  }

  /**
   * The module method is an identity mapping, so checkNotNull only fails if the presenter itself
   * is null.
   */
  public static SDCategoriesInteractorListener provideSDCategoriesInteractorListener(SDCategoriesModule instance, SDCategoriesPresenterImpl sdCategoriesPresenter) {
    return Preconditions.checkNotNull(instance.provideSDCategoriesInteractorListener(sdCategoriesPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
