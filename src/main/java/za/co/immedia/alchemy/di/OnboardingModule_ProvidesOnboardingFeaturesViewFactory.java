/*
 * Exposes the features view held by OnboardingModule to the Dagger graph, going from get() through
 * the static method to the module's getter.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesView;

public final class OnboardingModule_ProvidesOnboardingFeaturesViewFactory implements Factory<OnboardingFeaturesView> {
  private final OnboardingModule module;

  public OnboardingModule_ProvidesOnboardingFeaturesViewFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public OnboardingFeaturesView get() {
    return providesOnboardingFeaturesView(module);
  }

  /**
   * Only calls the constructor.
   */
  public static OnboardingModule_ProvidesOnboardingFeaturesViewFactory create(OnboardingModule module) {
    return new OnboardingModule_ProvidesOnboardingFeaturesViewFactory(module);
  }

  /**
   * Throws when the module was built with the OnboardingView constructor, because the features
   * view is then null.
   */
  public static OnboardingFeaturesView providesOnboardingFeaturesView(OnboardingModule instance) {
    return Preconditions.checkNotNull(instance.providesOnboardingFeaturesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
