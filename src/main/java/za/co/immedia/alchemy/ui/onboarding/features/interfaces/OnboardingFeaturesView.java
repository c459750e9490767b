/*
 * Empty view contract for the feature slides screen.
 */
package za.co.immedia.alchemy.ui.onboarding.features.interfaces;

public interface OnboardingFeaturesView {
}
