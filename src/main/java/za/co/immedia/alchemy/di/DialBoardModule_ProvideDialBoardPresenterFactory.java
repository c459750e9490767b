/*
 * Supplies a DialBoardPresenterImpl by resolving the dial-board view, dial-board interactor and
 * user-account interactor. It passes them to DialBoardModule.provideDialBoardPresenter, which
 * constructs a new presenter on each call. get() here calls the module every time and caches
 * nothing. This factory on its own therefore does not give one presenter per ActivityScope.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.DialBoardInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardView;

public final class DialBoardModule_ProvideDialBoardPresenterFactory
    implements Factory<DialBoardPresenterImpl> {
  private final DialBoardModule module;

  private final Provider<DialBoardView> dialBoardViewProvider;

  private final Provider<DialBoardInteractor> dialBoardInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public DialBoardModule_ProvideDialBoardPresenterFactory(
      DialBoardModule module,
      Provider<DialBoardView> dialBoardViewProvider,
      Provider<DialBoardInteractor> dialBoardInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.dialBoardViewProvider = dialBoardViewProvider;
    this.dialBoardInteractorProvider = dialBoardInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public DialBoardPresenterImpl get() {
    // Arguments are resolved in order on each call, so each new presenter receives whatever
    // interactor the interactor provider returns at that time.
    return provideDialBoardPresenter(
        module,
        dialBoardViewProvider.get(),
        dialBoardInteractorProvider.get(),
        userAccountInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the providers without resolving them.
   */
  public static DialBoardModule_ProvideDialBoardPresenterFactory create(
      DialBoardModule module,
      Provider<DialBoardView> dialBoardViewProvider,
      Provider<DialBoardInteractor> dialBoardInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new DialBoardModule_ProvideDialBoardPresenterFactory(
        module, dialBoardViewProvider, dialBoardInteractorProvider, userAccountInteractorProvider);
  }

  public static DialBoardPresenterImpl provideDialBoardPresenter(
      DialBoardModule instance,
      DialBoardView dialBoardView,
      DialBoardInteractor dialBoardInteractor,
      UserAccountInteractor userAccountInteractor) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDialBoardPresenter(
            dialBoardView, dialBoardInteractor, userAccountInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
