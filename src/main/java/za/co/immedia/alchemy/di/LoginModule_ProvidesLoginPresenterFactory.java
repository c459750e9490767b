/*
 * Supplies LoginPresenter instances by taking a view, a login interactor, an account interactor
 * and an analytics tracker from their providers and handing them to
 * LoginModule.providesLoginPresenter. The providers are read again on each get() call, and the
 * module's result is checked for null before it is returned.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.ui.login.interfaces.LoginView;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class LoginModule_ProvidesLoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * The same module instance is reused for every presenter this factory builds.
   */
  private final LoginModule module;
  private final Provider<LoginView> logInViewProvider;
  private final Provider<LoginInteractor> loginInteractorProvider;
  private final Provider<UserAccountInteractor> userAccountInteractorProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public LoginModule_ProvidesLoginPresenterFactory(LoginModule module, Provider<LoginView> logInViewProvider, Provider<LoginInteractor> loginInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.logInViewProvider = logInViewProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Asks each of the four providers for a value on every call, then delegates to the static
   * method. A failure in any provider stops the presenter from being built.
   */
  @Override
  public LoginPresenter get() {
    return providesLoginPresenter(module, logInViewProvider.get(), loginInteractorProvider.get(), userAccountInteractorProvider.get(), analyticsTrackerProvider.get());
  }

  public static LoginModule_ProvidesLoginPresenterFactory create(LoginModule module, Provider<LoginView> logInViewProvider, Provider<LoginInteractor> loginInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new LoginModule_ProvidesLoginPresenterFactory(module, logInViewProvider, loginInteractorProvider, userAccountInteractorProvider, analyticsTrackerProvider);
  }

  /**
   * Wraps the module call in a null check that throws a NullPointerException with the message
   * below instead of returning null.
   */
  public static LoginPresenter providesLoginPresenter(LoginModule instance, LoginView logInView, LoginInteractor loginInteractor, UserAccountInteractor userAccountInteractor, AnalyticsTracker AnalyticsTracker) {
    return Preconditions.checkNotNull(instance.providesLoginPresenter(logInView, loginInteractor, userAccountInteractor, AnalyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
