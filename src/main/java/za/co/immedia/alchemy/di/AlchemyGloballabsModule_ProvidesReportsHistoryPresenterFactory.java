/*
 * Produces a ReportsHistoryPresenter from AlchemyGloballabsModule using five dependencies. get()
 * resolves the UserAccountInteractor, ResourceHelper and DialogHelper. It passes the
 * GlobalLabsInteractor and EditText providers through unresolved, leaving the module to obtain
 * those later. The static helper makes the module call and rejects a null presenter, and a caller
 * that already holds these arguments can invoke it directly.
 */
package za.co.immedia.alchemy.di;

import android.widget.EditText;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsHistoryPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;

public final class AlchemyGloballabsModule_ProvidesReportsHistoryPresenterFactory implements Factory<ReportsHistoryPresenter> {
  private final AlchemyGloballabsModule module;
  private final Provider<GlobalLabsInteractor> globalLabsInteractorProvider;
  private final Provider<UserAccountInteractor> userAccountInteractorProvider;
  /**
   * As in the report detail factory, this class never calls the EditText provider.
   */
  private final Provider<EditText> editTextProvider;
  private final Provider<ResourceHelper> resourceHelperProvider;
  /**
   * DialogHelper is the one dependency this factory has that the report detail factory lacks.
   */
  private final Provider<DialogHelper> dialogHelperProvider;

  public AlchemyGloballabsModule_ProvidesReportsHistoryPresenterFactory(AlchemyGloballabsModule module, Provider<GlobalLabsInteractor> globalLabsInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<EditText> editTextProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<DialogHelper> dialogHelperProvider) {
    this.module = module;
    this.globalLabsInteractorProvider = globalLabsInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
    this.editTextProvider = editTextProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  @Override
  public ReportsHistoryPresenter get() {
    // Resolution order follows the argument list: user account interactor, resource helper, dialog
    // helper. An exception from any of them stops the call before the module runs.
    return providesReportsHistoryPresenter(module, globalLabsInteractorProvider, userAccountInteractorProvider.get(), editTextProvider, resourceHelperProvider.get(), dialogHelperProvider.get());
  }

  public static AlchemyGloballabsModule_ProvidesReportsHistoryPresenterFactory create(AlchemyGloballabsModule module, Provider<GlobalLabsInteractor> globalLabsInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<EditText> editTextProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<DialogHelper> dialogHelperProvider) {
    return new AlchemyGloballabsModule_ProvidesReportsHistoryPresenterFactory(module, globalLabsInteractorProvider, userAccountInteractorProvider, editTextProvider, resourceHelperProvider, dialogHelperProvider);
  }

  public static ReportsHistoryPresenter providesReportsHistoryPresenter(AlchemyGloballabsModule instance, Provider<GlobalLabsInteractor> globalLabsInteractorProvider, UserAccountInteractor userAccountInteractor, Provider<EditText> editTextProvider, ResourceHelper resourceHelper, DialogHelper dialogHelper) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesReportsHistoryPresenter(globalLabsInteractorProvider, userAccountInteractor, editTextProvider, resourceHelper, dialogHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
