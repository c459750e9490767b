/*
 * Supplies SupportPresenterImpl objects by calling
 * SupportModule.provideDialboardPresenter$app_magic828Release. On each get() it resolves all three
 * dependencies (the view, the interactor and a CompositeSubscription) from their providers before
 * it calls the module. Each call therefore gets whatever new or shared objects those providers
 * hand out. The static method of the same name is the shared path for get() and direct callers,
 * and it rejects a null return with a NullPointerException carrying a fixed message.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.SupportInteractor;
import za.co.immedia.alchemy.ui.support.interfaces.SupportView;
import za.co.immedia.alchemy.ui.support.listeners.SupportPresenterImpl;

public final class SupportModule_ProvideDialboardPresenter$app_magic828ReleaseFactory
    implements Factory<SupportPresenterImpl> {
  private final SupportModule module;
  private final Provider<SupportView> supportViewProvider;
  private final Provider<SupportInteractor> supportInteractorProvider;
  /**
   * Unlike in the listings and categories factories, this subscription provider is resolved here
   * rather than forwarded.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public SupportModule_ProvideDialboardPresenter$app_magic828ReleaseFactory(
      SupportModule module,
      Provider<SupportView> supportViewProvider,
      Provider<SupportInteractor> supportInteractorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.module = module;
    this.supportViewProvider = supportViewProvider;
    this.supportInteractorProvider = supportInteractorProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public SupportPresenterImpl get() {
    // Each call makes one module call with freshly resolved arguments; nothing is cached.
    return provideDialboardPresenter$app_magic828Release(
        module,
        supportViewProvider.get(),
        supportInteractorProvider.get(),
        compositeSubscriptionProvider.get());
  }

  public static SupportModule_ProvideDialboardPresenter$app_magic828ReleaseFactory
      create(
          SupportModule module,
          Provider<SupportView> supportViewProvider,
          Provider<SupportInteractor> supportInteractorProvider,
          Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new SupportModule_ProvideDialboardPresenter$app_magic828ReleaseFactory(
        module, supportViewProvider, supportInteractorProvider, compositeSubscriptionProvider);
  }

  /**
   * Argument order must match the module method: view, interactor, subscription.
   */
  public static SupportPresenterImpl provideDialboardPresenter$app_magic828Release(
      SupportModule instance,
      SupportView supportView,
      SupportInteractor supportInteractor,
      CompositeSubscription compositeSubscription) {
    return Preconditions.checkNotNull(instance.provideDialboardPresenter$app_magic828Release(
        supportView, supportInteractor, compositeSubscription),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
