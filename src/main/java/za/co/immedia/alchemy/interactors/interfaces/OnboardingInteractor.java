/*
 * Builds the onboarding feature list from a Context and the firstTime and loginResponse flags,
 * returning it directly rather than via a listener.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import android.content.Context;

import java.util.List;

import za.co.immedia.alchemy.models.onboarding.OnboardingFeatureModel;

public interface OnboardingInteractor {

    List<OnboardingFeatureModel> getOnboardingFeatures(Context context, boolean firstTime, boolean loginResponse);
}
