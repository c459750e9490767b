/*
 * Supplies ProfilePresenter objects for the profile settings screen. It stores the module and four
 * providers. On each get() it resolves the view, the profile interactor, the device interactor and
 * the user account interactor. It passes them to ProfileModule.providesProfilePresenter through
 * the static helper, which turns a null result into a NullPointerException. Nothing is resolved in
 * the constructor or in create(), so provider failures appear only when a presenter is requested.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfileView;

public final class ProfileModule_ProvidesProfilePresenterFactory
    implements Factory<ProfilePresenter> {

  private final ProfileModule module;

  /**
   * Source of the view that the presenter reports to; it is resolved again on every get().
   */
  private final Provider<ProfileView> profileViewProvider;

  /**
   * Each call yields whatever the profile interactor binding gives; if that binding is unscoped,
   * each presenter gets a new interactor.
   */
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public ProfileModule_ProvidesProfilePresenterFactory(
      ProfileModule module,
      Provider<ProfileView> profileViewProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.profileViewProvider = profileViewProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Arguments are resolved left to right: view, profile interactor, device interactor, then user
    // account interactor.
    return providesProfilePresenter(
        module,
        profileViewProvider.get(),
        profileInteractorProvider.get(),
        deviceInteractorProvider.get(),
        userAccountInteractorProvider.get());
  }

  public static ProfileModule_ProvidesProfilePresenterFactory create(
      ProfileModule module,
      Provider<ProfileView> profileViewProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    // Equivalent to the constructor; it stores the references without resolving any of them.
    return new ProfileModule_ProvidesProfilePresenterFactory(
        module,
        profileViewProvider,
        profileInteractorProvider,
        deviceInteractorProvider,
        userAccountInteractorProvider);
  }

  /**
   * Proxies {@link ProfileModule#providesProfilePresenter(ProfileView, ProfileInteractor,
   * DeviceInteractor, UserAccountInteractor)}.
   */
  public static ProfilePresenter providesProfilePresenter(
      ProfileModule instance,
      ProfileView profileView,
      ProfileInteractor profileInteractor,
      DeviceInteractor deviceInteractor,
      UserAccountInteractor userAccountInteractor) {
    // Takes dependencies that are already resolved, so it works without providers. A null
    // presenter from the module never reaches the caller.
    return Preconditions.checkNotNull(
        instance.providesProfilePresenter(
            profileView, profileInteractor, deviceInteractor, userAccountInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
