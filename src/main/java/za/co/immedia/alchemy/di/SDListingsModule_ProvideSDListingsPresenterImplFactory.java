/*
 * Supplies SDListingsPresenterImpl objects through
 * SDListingsModule.provideSDListingsPresenterImpl. Each get() resolves only the ResourceHelper.
 * The interactor and adapter providers go to the module unresolved, so the module decides when
 * those objects are obtained. Unlike the categories presenter factory, this one takes no view. The
 * static provideSDListingsPresenterImpl is shared by get() and direct callers, and it turns a null
 * return into a NullPointerException with a fixed message.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.SDListingsAdapter;
import za.co.immedia.alchemy.interactors.interfaces.SDListingsInteractor;
import za.co.immedia.alchemy.ui.services.listings.SDListingsPresenterImpl;
import za.co.immedia.alchemy.utils.ResourceHelper;

public final class SDListingsModule_ProvideSDListingsPresenterImplFactory
    implements Factory<SDListingsPresenterImpl> {
  private final SDListingsModule module;
  /**
   * Forwarded as a Provider and never resolved by this factory.
   */
  private final Provider<SDListingsInteractor> sdListingsUseCaseProvider;
  private final Provider<SDListingsAdapter> sdListingsAdapterProvider;
  private final Provider<ResourceHelper> resourceHelperProvider;

  public SDListingsModule_ProvideSDListingsPresenterImplFactory(SDListingsModule module,
      Provider<SDListingsInteractor> sdListingsUseCaseProvider,
      Provider<SDListingsAdapter> sdListingsAdapterProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.module = module;
    this.sdListingsUseCaseProvider = sdListingsUseCaseProvider;
    this.sdListingsAdapterProvider = sdListingsAdapterProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public SDListingsPresenterImpl get() {
    // Nothing is cached: each get() resolves the resource helper again and calls the module once.
    return provideSDListingsPresenterImpl(
        module,
        sdListingsUseCaseProvider,
        sdListingsAdapterProvider,
        resourceHelperProvider.get());
  }

  public static SDListingsModule_ProvideSDListingsPresenterImplFactory create(SDListingsModule module,
      Provider<SDListingsInteractor> sdListingsUseCaseProvider,
      Provider<SDListingsAdapter> sdListingsAdapterProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new SDListingsModule_ProvideSDListingsPresenterImplFactory(module,
        sdListingsUseCaseProvider, sdListingsAdapterProvider, resourceHelperProvider);
  }

      /**
       * Argument order must match the module method: interactor provider, adapter provider,
       * resource helper.
       */
      public static SDListingsPresenterImpl provideSDListingsPresenterImpl(SDListingsModule instance,
                                                                           Provider<SDListingsInteractor> sdListingsUseCaseProvider, Provider<SDListingsAdapter> sdListingsAdapterProvider,
                                                                           ResourceHelper resourceHelper) {
    return Preconditions.checkNotNull(
        instance.provideSDListingsPresenterImpl(sdListingsUseCaseProvider, sdListingsAdapterProvider, resourceHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
