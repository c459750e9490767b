/*
 * Supplies the SDCategoriesAdapterListener binding by resolving the categories presenter and
 * passing it to SDCategoriesModule.provideSDCategoriesAdapterListener, which returns that
 * presenter. With the presenter scoped, each call yields the one presenter of the component.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import za.co.immedia.alchemy.ui.services.categories.SDCategoriesPresenterImpl;
import za.co.immedia.alchemy.ui.services.categories.listeners.SDCategoriesAdapterListener;

public final class SDCategoriesModule_ProvideSDCategoriesAdapterListenerFactory implements Factory<SDCategoriesAdapterListener> {
  private final SDCategoriesModule module;
  private final Provider<SDCategoriesPresenterImpl> sdCategoriesPresenterProvider;

  public SDCategoriesModule_ProvideSDCategoriesAdapterListenerFactory(SDCategoriesModule module,
      Provider<SDCategoriesPresenterImpl> sdCategoriesPresenterProvider) {
    this.module = module;
    this.sdCategoriesPresenterProvider = sdCategoriesPresenterProvider;
  }

  /**
   * Resolves the presenter on each call and hands it to the static provide method.
   */
  @Override
  public SDCategoriesAdapterListener get() {
    return provideSDCategoriesAdapterListener(module, sdCategoriesPresenterProvider.get());
  }

  public static SDCategoriesModule_ProvideSDCategoriesAdapterListenerFactory create(SDCategoriesModule module,
      Provider<SDCategoriesPresenterImpl> sdCategoriesPresenterProvider) {
    return new SDCategoriesModule_ProvideSDCategoriesAdapterListenerFactory(module, sdCategoriesPresenterProvider);
  }

  /**
   * The module returns its argument, so a non-null presenter passes checkNotNull; a null one would
   * raise a NullPointerException here.
   */
  public static SDCategoriesAdapterListener provideSDCategoriesAdapterListener(SDCategoriesModule instance, SDCategoriesPresenterImpl sdCategoriesPresenter) {
    return Preconditions.checkNotNull(instance.provideSDCategoriesAdapterListener(sdCategoriesPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
