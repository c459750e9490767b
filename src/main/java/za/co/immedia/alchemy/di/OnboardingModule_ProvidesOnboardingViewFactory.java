/*
 * Exposes the onboarding view held by OnboardingModule to the Dagger graph, going from get()
 * through the static method to the module's getter.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.onboarding.interfaces.OnboardingView;

public final class OnboardingModule_ProvidesOnboardingViewFactory implements Factory<OnboardingView> {
  private final OnboardingModule module;

  public OnboardingModule_ProvidesOnboardingViewFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public OnboardingView get() {
    return providesOnboardingView(module);
  }

  /**
   * Only wraps the constructor.
   */
  public static OnboardingModule_ProvidesOnboardingViewFactory create(OnboardingModule module) {
    return new OnboardingModule_ProvidesOnboardingViewFactory(module);
  }

  /**
   * Throws when the module was built with the features-view constructor, because the onboarding
   * view is then null.
   */
  public static OnboardingView providesOnboardingView(OnboardingModule instance) {
    return Preconditions.checkNotNull(instance.providesOnboardingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
