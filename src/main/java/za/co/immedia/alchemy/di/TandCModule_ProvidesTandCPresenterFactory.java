/*
 * Produces a TandCPresenter from three dependencies: a TandCView, a TandCInteractor and a
 * UserAccountInteractor, each taken from its own provider when get runs. They go in that order to
 * TandCModule's provider method through the static providesTandCPresenter. That method throws a
 * NullPointerException with the shown message if the module returns null. Nothing is stored
 * between calls, so repeated gets build the graph again unless the providers or the module cache.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCInteractor;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCPresenter;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCView;

public final class TandCModule_ProvidesTandCPresenterFactory
    implements Factory<TandCPresenter> {
  private final TandCModule module;

  private final Provider<TandCView> tandCViewProvider;

  private final Provider<TandCInteractor> tandCInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public TandCModule_ProvidesTandCPresenterFactory(
      TandCModule module,
      Provider<TandCView> tandCViewProvider,
      Provider<TandCInteractor> tandCInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.tandCViewProvider = tandCViewProvider;
    this.tandCInteractorProvider = tandCInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public TandCPresenter get() {
    // Providers are read left to right as arguments, so the view is obtained before either
    // interactor, and a provider that throws stops the presenter from being built.
    return providesTandCPresenter(
        module,
        tandCViewProvider.get(),
        tandCInteractorProvider.get(),
        userAccountInteractorProvider.get());
  }

  public static TandCModule_ProvidesTandCPresenterFactory create(
      TandCModule module,
      Provider<TandCView> tandCViewProvider,
      Provider<TandCInteractor> tandCInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new TandCModule_ProvidesTandCPresenterFactory(
        module, tandCViewProvider, tandCInteractorProvider, userAccountInteractorProvider);
  }

  /**
   * Takes ready values rather than providers, so the same construction and null check can run
   * without any Provider wiring.
   */
  public static TandCPresenter providesTandCPresenter(
      TandCModule instance,
      TandCView tandCView,
      TandCInteractor tandCInteractor,
      UserAccountInteractor userAccountInteractor) {
    return Preconditions.checkNotNull(
        instance.providesTandCPresenter(tandCView, tandCInteractor, userAccountInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
