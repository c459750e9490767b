/*
 * Supplies SettingsPresenter objects by calling SettingsModule.providesProfilePresenter. Each
 * get() resolves the SettingsHelper and UserAccountInteractor providers at that moment and passes
 * the results to the module. The module then builds a new presenter around the view it holds. The
 * static providesProfilePresenter is the shared path for get() and direct callers, and a null from
 * the module ends in a NullPointerException with a fixed message.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.settings.interfaces.SettingsPresenter;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class SettingsModule_ProvidesProfilePresenterFactory
    implements Factory<SettingsPresenter> {
  private final SettingsModule module;
  private final Provider<SettingsHelper> settingsHelperProvider;
  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public SettingsModule_ProvidesProfilePresenterFactory(SettingsModule module,
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.settingsHelperProvider = settingsHelperProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Both providers are resolved on every call, and no result is cached here.
    return providesProfilePresenter(
        module, settingsHelperProvider.get(), userAccountInteractorProvider.get());
  }

  public static SettingsModule_ProvidesProfilePresenterFactory create(
      SettingsModule module,
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new SettingsModule_ProvidesProfilePresenterFactory(
        module, settingsHelperProvider, userAccountInteractorProvider);
  }

  /**
   * Works without a factory instance when the helper and interactor are already at hand.
   */
  public static SettingsPresenter providesProfilePresenter(
      SettingsModule instance,
      SettingsHelper settingsHelper,
      UserAccountInteractor userAccountInteractor) {
    return Preconditions.checkNotNull(instance.providesProfilePresenter(settingsHelper, userAccountInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
