/*
 * Supplies HomePresenter objects for the home screen. The constructor and create() store the
 * module plus six providers. Each get() resolves all six dependencies in the order of
 * HomeModule.providesHomePresenter's parameters and passes them through the static helper, which
 * rejects a null presenter. The interactor providers are called on every get(), so each presenter
 * receives what those bindings yield at that moment; for unscoped bindings that means new objects.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.ChatGroupsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.HomeInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.home.interfaces.HomePresenter;
import za.co.immedia.alchemy.ui.home.interfaces.HomeView;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class HomeModule_ProvidesHomePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;
  private final Provider<HomeView> homeViewProvider;
  private final Provider<SettingsHelper> settingsHelperProvider;
  /**
   * The interactor behind this provider comes from the tenant check in HomeModule, so the
   * presenter's home interactor can differ between tenants.
   */
  private final Provider<HomeInteractor> homeInteractorProvider;
  private final Provider<DeviceInteractor> deviceInteractorProvider;
  private final Provider<ChatGroupsInteractor> chatGroupsInteractorProvider;
  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  /**
   * Stores references only; no provider is queried until get().
   */
  public HomeModule_ProvidesHomePresenterFactory(HomeModule module, Provider<HomeView> homeViewProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<HomeInteractor> homeInteractorProvider, Provider<DeviceInteractor> deviceInteractorProvider, Provider<ChatGroupsInteractor> chatGroupsInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.homeViewProvider = homeViewProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.homeInteractorProvider = homeInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.chatGroupsInteractorProvider = chatGroupsInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public HomePresenter get() {
    // Resolution order is view, settings, home, device, chat groups, then user account. A failure
    // in any provider stops the presenter from being built and surfaces from get().
    return providesHomePresenter(module, homeViewProvider.get(), settingsHelperProvider.get(), homeInteractorProvider.get(), deviceInteractorProvider.get(), chatGroupsInteractorProvider.get(), userAccountInteractorProvider.get());
  }

  public static HomeModule_ProvidesHomePresenterFactory create(HomeModule module, Provider<HomeView> homeViewProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<HomeInteractor> homeInteractorProvider, Provider<DeviceInteractor> deviceInteractorProvider, Provider<ChatGroupsInteractor> chatGroupsInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new HomeModule_ProvidesHomePresenterFactory(module, homeViewProvider, settingsHelperProvider, homeInteractorProvider, deviceInteractorProvider, chatGroupsInteractorProvider, userAccountInteractorProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it runs without any provider. A null
   * presenter from the module raises a NullPointerException with the message shown.
   */
  public static HomePresenter providesHomePresenter(HomeModule instance, HomeView homeView, SettingsHelper settingsHelper, HomeInteractor homeInteractor, DeviceInteractor deviceInteractor, ChatGroupsInteractor chatGroupsInteractor, UserAccountInteractor userAccountInteractor) {
    return Preconditions.checkNotNull(instance.providesHomePresenter(homeView, settingsHelper, homeInteractor, deviceInteractor, chatGroupsInteractor, userAccountInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
