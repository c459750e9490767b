/*
 * Supplies the feature models to show for the given onboarding flag, and reports whether a user is
 * logged in.
 */
package za.co.immedia.alchemy.ui.onboarding.features.interfaces;

import android.content.Context;

import java.util.List;

import za.co.immedia.alchemy.models.onboarding.OnboardingFeatureModel;

public interface OnboardingFeaturesPresenter {
    List<OnboardingFeatureModel> getOnboardingFeatures(Context context, boolean launchedFromOnboarding);

    boolean isUserLoggedIn();
}
