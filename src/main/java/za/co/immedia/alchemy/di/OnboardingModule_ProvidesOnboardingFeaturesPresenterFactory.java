/*
 * Supplies OnboardingFeaturesPresenter instances by reading the features view, the onboarding
 * interactor and the account interactor from their providers and passing them to
 * OnboardingModule.providesOnboardingFeaturesPresenter. The providers are stored once at
 * construction and read on every get(). The static method makes the module call and checks the
 * result for null.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.OnboardingInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesPresenter;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesView;

public final class OnboardingModule_ProvidesOnboardingFeaturesPresenterFactory implements Factory<OnboardingFeaturesPresenter> {
  /**
   * The module instance whose method builds each presenter; the same one serves every call.
   */
  private final OnboardingModule module;
  private final Provider<OnboardingFeaturesView> onboardingFeaturesViewProvider;
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;
  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public OnboardingModule_ProvidesOnboardingFeaturesPresenterFactory(OnboardingModule module, Provider<OnboardingFeaturesView> onboardingFeaturesViewProvider, Provider<OnboardingInteractor> onboardingInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.onboardingFeaturesViewProvider = onboardingFeaturesViewProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  /**
   * Fetches three values per call, in parameter order. If the view provider is the module's
   * features-view binding and the module holds no features view, that provider throws and no
   * presenter is built.
   */
  @Override
  public OnboardingFeaturesPresenter get() {
    return providesOnboardingFeaturesPresenter(module, onboardingFeaturesViewProvider.get(), onboardingInteractorProvider.get(), userAccountInteractorProvider.get());
  }

  /**
   * A plain wrapper around the constructor.
   */
  public static OnboardingModule_ProvidesOnboardingFeaturesPresenterFactory create(OnboardingModule module, Provider<OnboardingFeaturesView> onboardingFeaturesViewProvider, Provider<OnboardingInteractor> onboardingInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new OnboardingModule_ProvidesOnboardingFeaturesPresenterFactory(module, onboardingFeaturesViewProvider, onboardingInteractorProvider, userAccountInteractorProvider);
  }

  /**
   * Throws a NullPointerException with the message below rather than returning null from the
   * module.
   */
  public static OnboardingFeaturesPresenter providesOnboardingFeaturesPresenter(OnboardingModule instance, OnboardingFeaturesView onboardingFeaturesView, OnboardingInteractor onboardingInteractor, UserAccountInteractor userAccountInteractor) {
    return Preconditions.checkNotNull(instance.providesOnboardingFeaturesPresenter(onboardingFeaturesView, onboardingInteractor, userAccountInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
