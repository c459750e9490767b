/*
 * Builds a ReportsPresenter through AlchemyGloballabsModule from a resolved GlobalLabsInteractor
 * and UserAccountInteractor. It has the same shape as the patient list factory and differs only in
 * the module method it calls.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsPresenter;

public final class AlchemyGloballabsModule_ProvidesReportsPresenterFactory implements Factory<ReportsPresenter> {
  private final AlchemyGloballabsModule module;
  /**
   * Both interactors are held as providers and fetched only inside get().
   */
  private final Provider<GlobalLabsInteractor> globalLabsInteractorProvider;
  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public AlchemyGloballabsModule_ProvidesReportsPresenterFactory(AlchemyGloballabsModule module, Provider<GlobalLabsInteractor> globalLabsInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.globalLabsInteractorProvider = globalLabsInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public ReportsPresenter get() {
    // The GlobalLabs interactor is resolved before the user account one, since Java evaluates
    // arguments left to right. Each call yields whatever the module returns, with no caching here.
    return providesReportsPresenter(module, globalLabsInteractorProvider.get(), userAccountInteractorProvider.get());
  }

  public static AlchemyGloballabsModule_ProvidesReportsPresenterFactory create(AlchemyGloballabsModule module, Provider<GlobalLabsInteractor> globalLabsInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new AlchemyGloballabsModule_ProvidesReportsPresenterFactory(module, globalLabsInteractorProvider, userAccountInteractorProvider);
  }

  public static ReportsPresenter providesReportsPresenter(AlchemyGloballabsModule instance, GlobalLabsInteractor globalLabsInteractor, UserAccountInteractor userAccountInteractor) {
    // A null presenter from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesReportsPresenter(globalLabsInteractor, userAccountInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
