/*
 * Supplies OnboardingPresenter instances by reading the onboarding view, the onboarding interactor
 * and the account interactor from their providers and passing them to
 * OnboardingModule.providesOnboardingPresenter. get() gathers the arguments, and the static method
 * makes the call and null-checks the result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.OnboardingInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.onboarding.interfaces.OnboardingPresenter;
import za.co.immedia.alchemy.ui.onboarding.interfaces.OnboardingView;

public final class OnboardingModule_ProvidesOnboardingPresenterFactory implements Factory<OnboardingPresenter> {
  /**
   * Shared by every call to get(); its constructor decides whether an OnboardingView is available.
   */
  private final OnboardingModule module;
  private final Provider<OnboardingView> onboardingViewProvider;
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;
  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public OnboardingModule_ProvidesOnboardingPresenterFactory(OnboardingModule module, Provider<OnboardingView> onboardingViewProvider, Provider<OnboardingInteractor> onboardingInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.onboardingViewProvider = onboardingViewProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  /**
   * Pulls one value from each of the three providers per call. If the view provider is the
   * module's view binding and the module holds no OnboardingView, that provider throws and
   * construction stops here.
   */
  @Override
  public OnboardingPresenter get() {
    return providesOnboardingPresenter(module, onboardingViewProvider.get(), onboardingInteractorProvider.get(), userAccountInteractorProvider.get());
  }

  /**
   * Only wraps the constructor.
   */
  public static OnboardingModule_ProvidesOnboardingPresenterFactory create(OnboardingModule module, Provider<OnboardingView> onboardingViewProvider, Provider<OnboardingInteractor> onboardingInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new OnboardingModule_ProvidesOnboardingPresenterFactory(module, onboardingViewProvider, onboardingInteractorProvider, userAccountInteractorProvider);
  }

  /**
   * Throws a NullPointerException with the message below rather than handing null to an injection
   * site.
   */
  public static OnboardingPresenter providesOnboardingPresenter(OnboardingModule instance, OnboardingView onboardingView, OnboardingInteractor onboardingInteractor, UserAccountInteractor userAccountInteractor) {
    return Preconditions.checkNotNull(instance.providesOnboardingPresenter(onboardingView, onboardingInteractor, userAccountInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
