/*
 * Produces a ReportDetailPresenter from AlchemyGloballabsModule. Of its four dependencies, the
 * UserAccountInteractor and ResourceHelper are resolved on each get(). The GlobalLabsInteractor
 * and EditText are handed to the module still wrapped in their providers, so the module decides
 * when, and how often, to obtain them. The static helper performs the module call and the null
 * check.
 */
package za.co.immedia.alchemy.di;

import android.widget.EditText;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailPresenter;
import za.co.immedia.alchemy.utils.ResourceHelper;

public final class AlchemyGloballabsModule_ProvidesReportDetailPresenterFactory implements Factory<ReportDetailPresenter> {
  private final AlchemyGloballabsModule module;
  private final Provider<GlobalLabsInteractor> globalLabsInteractorProvider;
  private final Provider<UserAccountInteractor> userAccountInteractorProvider;
  /**
   * EditText is an Android view type. This class never calls the provider itself, so no view is
   * obtained when the factory is built or when get() runs.
   */
  private final Provider<EditText> editTextProvider;
  private final Provider<ResourceHelper> resourceHelperProvider;

  public AlchemyGloballabsModule_ProvidesReportDetailPresenterFactory(AlchemyGloballabsModule module, Provider<GlobalLabsInteractor> globalLabsInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<EditText> editTextProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.module = module;
    this.globalLabsInteractorProvider = globalLabsInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
    this.editTextProvider = editTextProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public ReportDetailPresenter get() {
    // Only the second and fifth arguments are resolved here, the user account interactor before
    // the resource helper. The first and fourth stay as providers.
    return providesReportDetailPresenter(module, globalLabsInteractorProvider, userAccountInteractorProvider.get(), editTextProvider, resourceHelperProvider.get());
  }

  public static AlchemyGloballabsModule_ProvidesReportDetailPresenterFactory create(AlchemyGloballabsModule module, Provider<GlobalLabsInteractor> globalLabsInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<EditText> editTextProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new AlchemyGloballabsModule_ProvidesReportDetailPresenterFactory(module, globalLabsInteractorProvider, userAccountInteractorProvider, editTextProvider, resourceHelperProvider);
  }

  public static ReportDetailPresenter providesReportDetailPresenter(AlchemyGloballabsModule instance, Provider<GlobalLabsInteractor> globalLabsInteractorProvider, UserAccountInteractor userAccountInteractor, Provider<EditText> editTextProvider, ResourceHelper resourceHelper) {
    // A null presenter triggers NullPointerException with this message. The unresolved providers
    // are passed straight through.
    return Preconditions.checkNotNull(instance.providesReportDetailPresenter(globalLabsInteractorProvider, userAccountInteractor, editTextProvider, resourceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
