/*
 * Builds a PatientListPresenter through AlchemyGloballabsModule from a GlobalLabsInteractor and a
 * UserAccountInteractor. get() resolves both from their providers, then the static helper passes
 * them to the module and rejects a null presenter.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.patients.interfaces.PatientListPresenter;

public final class AlchemyGloballabsModule_ProvidesPatientListPresenterFactory implements Factory<PatientListPresenter> {
  private final AlchemyGloballabsModule module;
  /**
   * Kept as providers so each dependency is resolved only when a presenter is requested.
   */
  private final Provider<GlobalLabsInteractor> globalLabsInteractorProvider;
  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public AlchemyGloballabsModule_ProvidesPatientListPresenterFactory(AlchemyGloballabsModule module, Provider<GlobalLabsInteractor> globalLabsInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.globalLabsInteractorProvider = globalLabsInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public PatientListPresenter get() {
    // The interactor providers are asked in order, GlobalLabs first. A failure in either stops the
    // call before the module is reached, and no presenter is cached.
    return providesPatientListPresenter(module, globalLabsInteractorProvider.get(), userAccountInteractorProvider.get());
  }

  public static AlchemyGloballabsModule_ProvidesPatientListPresenterFactory create(AlchemyGloballabsModule module, Provider<GlobalLabsInteractor> globalLabsInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new AlchemyGloballabsModule_ProvidesPatientListPresenterFactory(module, globalLabsInteractorProvider, userAccountInteractorProvider);
  }

  public static PatientListPresenter providesPatientListPresenter(AlchemyGloballabsModule instance, GlobalLabsInteractor globalLabsInteractor, UserAccountInteractor userAccountInteractor) {
    // The module gets fully resolved interactors, unlike the report detail and history factories,
    // which pass the GlobalLabs interactor on as a provider.
    return Preconditions.checkNotNull(instance.providesPatientListPresenter(globalLabsInteractor, userAccountInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
