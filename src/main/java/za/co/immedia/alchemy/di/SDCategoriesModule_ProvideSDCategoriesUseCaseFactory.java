/*
 * Supplies SDCategoriesInteractor objects by calling
 * SDCategoriesModule.provideSDCategoriesUseCase. Each get() resolves the listener and
 * NetworkManager providers at that moment. The CompositeSubscription provider is passed on
 * unresolved, so the module decides when to call it. Both get() and outside callers go through the
 * static provideSDCategoriesUseCase, which turns a null return from the module into a
 * NullPointerException with a fixed message.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.SDCategoriesInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.categories.listeners.SDCategoriesInteractorListener;

public final class SDCategoriesModule_ProvideSDCategoriesUseCaseFactory implements Factory<SDCategoriesInteractor> {
  private final SDCategoriesModule module;
  private final Provider<SDCategoriesInteractorListener> sdCategoriesInteractorListenerProvider;
  /**
   * Kept as a Provider and never resolved by this factory; only the module's method can call get()
   * on it.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<NetworkManager> networkManagerProvider;

  public SDCategoriesModule_ProvideSDCategoriesUseCaseFactory(
      SDCategoriesModule module,
      Provider<SDCategoriesInteractorListener> sdCategoriesInteractorListenerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.sdCategoriesInteractorListenerProvider = sdCategoriesInteractorListenerProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SDCategoriesInteractor get() {
    // Arguments must follow the module method's parameter order: listener, then subscription
    // provider, then network manager. Every get() makes a fresh module call.
    return provideSDCategoriesUseCase(
        module,
        sdCategoriesInteractorListenerProvider.get(),
        compositeSubscriptionProvider,
        networkManagerProvider.get());
  }

  public static SDCategoriesModule_ProvideSDCategoriesUseCaseFactory create(
      SDCategoriesModule module,
      Provider<SDCategoriesInteractorListener> sdCategoriesInteractorListenerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new SDCategoriesModule_ProvideSDCategoriesUseCaseFactory(
        module, sdCategoriesInteractorListenerProvider, compositeSubscriptionProvider, networkManagerProvider);
  }

      /**
       * Shared by get() and direct callers. A null from the module is rejected here, so it never
       * reaches the caller.
       */
      public static SDCategoriesInteractor provideSDCategoriesUseCase(SDCategoriesModule instance,
                                                                                 SDCategoriesInteractorListener sdCategoriesInteractorListener, Provider<CompositeSubscription> compositeSubscriptionProvider,
                                                                                 NetworkManager networkManager) {
    return Preconditions.checkNotNull(
        instance.provideSDCategoriesUseCase(sdCategoriesInteractorListener, compositeSubscriptionProvider, networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
