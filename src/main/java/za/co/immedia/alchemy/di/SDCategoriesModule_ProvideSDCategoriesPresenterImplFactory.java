/*
 * Supplies SDCategoriesPresenterImpl objects by calling
 * SDCategoriesModule.provideSDCategoriesPresenterImpl. The constructor or create stores the module
 * and three providers. Each get() then resolves only the view provider and passes the interactor
 * and adapter providers on unresolved, so the module decides when and how often those objects are
 * obtained. The static provideSDCategoriesPresenterImpl is the shared path for get() and for
 * direct callers, and it turns a null from the module into a NullPointerException with a fixed
 * message.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.SDCategoriesAdapter;
import za.co.immedia.alchemy.interactors.interfaces.SDCategoriesInteractor;
import za.co.immedia.alchemy.ui.services.categories.SDCategoriesPresenterImpl;
import za.co.immedia.alchemy.ui.services.categories.interfaces.SDCategoriesView;

public final class SDCategoriesModule_ProvideSDCategoriesPresenterImplFactory
    implements Factory<SDCategoriesPresenterImpl> {
  /**
   * Module whose provide method does the actual construction; every get() calls that method again.
   */
  private final SDCategoriesModule module;
  private final Provider<SDCategoriesView> sdCategoriesViewProvider;
  private final Provider<SDCategoriesInteractor> sdCategoriesUseCaseProvider;
  private final Provider<SDCategoriesAdapter> sdCategoriesAdapterProvider;

  public SDCategoriesModule_ProvideSDCategoriesPresenterImplFactory(SDCategoriesModule module,
      Provider<SDCategoriesView> sdCategoriesViewProvider,
      Provider<SDCategoriesInteractor> sdCategoriesUseCaseProvider,
      Provider<SDCategoriesAdapter> sdCategoriesAdapterProvider) {
    this.module = module;
    this.sdCategoriesViewProvider = sdCategoriesViewProvider;
    this.sdCategoriesUseCaseProvider = sdCategoriesUseCaseProvider;
    this.sdCategoriesAdapterProvider = sdCategoriesAdapterProvider;
  }

  @Override
  public SDCategoriesPresenterImpl get() {
    // Nothing is cached here, so two get() calls make two view lookups and two module calls.
    return provideSDCategoriesPresenterImpl(
        module,
        sdCategoriesViewProvider.get(),
        sdCategoriesUseCaseProvider,
        sdCategoriesAdapterProvider);
  }

  public static SDCategoriesModule_ProvideSDCategoriesPresenterImplFactory create(
      SDCategoriesModule module,
      Provider<SDCategoriesView> sdCategoriesViewProvider,
      Provider<SDCategoriesInteractor> sdCategoriesUseCaseProvider,
      Provider<SDCategoriesAdapter> sdCategoriesAdapterProvider) {
    return new SDCategoriesModule_ProvideSDCategoriesPresenterImplFactory(
        module, sdCategoriesViewProvider, sdCategoriesUseCaseProvider, sdCategoriesAdapterProvider);
  }

      /**
       * Works without a factory instance. The null check makes a module method that returns null
       * fail here, before the value reaches the caller.
       */
      public static SDCategoriesPresenterImpl provideSDCategoriesPresenterImpl(SDCategoriesModule instance,
                                                                                     SDCategoriesView sdCategoriesView, Provider<SDCategoriesInteractor> sdCategoriesUseCaseProvider,
                                                                                     Provider<SDCategoriesAdapter> sdCategoriesAdapterProvider) {
    return Preconditions.checkNotNull(
        instance.provideSDCategoriesPresenterImpl(sdCategoriesView, sdCategoriesUseCaseProvider, sdCategoriesAdapterProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
