/*
 * Empty presenter contract for the onboarding screen.
 */
package za.co.immedia.alchemy.ui.onboarding.interfaces;

public interface OnboardingPresenter {
}
