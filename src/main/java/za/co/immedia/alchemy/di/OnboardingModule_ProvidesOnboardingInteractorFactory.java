/*
 * Supplies OnboardingInteractor instances by calling OnboardingModule.providesOnboardingInteractor
 * through get() and the static method, and checks the result for null.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.interactors.interfaces.OnboardingInteractor;

public final class OnboardingModule_ProvidesOnboardingInteractorFactory implements Factory<OnboardingInteractor> {
  private final OnboardingModule module;

  public OnboardingModule_ProvidesOnboardingInteractorFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public OnboardingInteractor get() {
    // Each call reaches the module, which builds a new interactor every time.
    return providesOnboardingInteractor(module);
  }

  public static OnboardingModule_ProvidesOnboardingInteractorFactory create(OnboardingModule module) {
    return new OnboardingModule_ProvidesOnboardingInteractorFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null.
   */
  public static OnboardingInteractor providesOnboardingInteractor(OnboardingModule instance) {
    return Preconditions.checkNotNull(instance.providesOnboardingInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
