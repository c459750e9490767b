/*
 * Builds the list of onboarding pages from parallel resource arrays: titles, descriptions,
 * analytics screen names, icons, screenshots, background colours and icon background colours. It
 * picks one of two resource sets, the returning-user set or the first-time set, and entry i of
 * each array goes into page i. An empty title array or a length mismatch among the checked arrays
 * yields an empty list rather than an error.
 */
package za.co.immedia.alchemy.interactors;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.interactors.interfaces.OnboardingInteractor;
import za.co.immedia.alchemy.models.onboarding.OnboardingFeatureModel;

public class OnboardingInteractorImpl implements OnboardingInteractor {

    /**
     * Returns pages in resource order. Example: with launchedFromOnboarding false and
     * isUserSignedIn true, the flag is cleared and the first-time arrays are read. If those hold
     * four titles and four entries in each checked array, four models come back.
     */
    @Override
    public List<OnboardingFeatureModel> getOnboardingFeatures(Context context,
                                                              boolean launchedFromOnboarding,
                                                              boolean isUserSignedIn) {
        // Returned as is, and so empty, when there are no titles or the lengths disagree.
        List<OnboardingFeatureModel> onboardingScreenContentModelList = new ArrayList<>();

        // Returning-user pages are shown only when the screen was opened from onboarding; from
        // anywhere else the first-time set is used, even for a signed-in user.
        if (!launchedFromOnboarding) {
            isUserSignedIn = false;
        }

        String[] onboardingFeaturesTitle;
        if (isUserSignedIn) {
            onboardingFeaturesTitle = context.getResources()
                    .getStringArray(R.array.onboarding_returning_user_features_array_title);
        } else {
            onboardingFeaturesTitle = context.getResources()
                    .getStringArray(R.array.onboarding_features_array_title);
        }

        // With no titles, none of the other arrays are loaded, so no TypedArray is obtained and
        // nothing needs recycling.
        if (onboardingFeaturesTitle.length > 0) {

            String[] onboardingFeaturesAnalyticsScreenName;
            if (isUserSignedIn) {
                onboardingFeaturesAnalyticsScreenName = context.getResources()
                        .getStringArray(
                                R.array.onboarding_returning_user_features_array_analytics_screen_name
                        );
            } else {
                onboardingFeaturesAnalyticsScreenName = context.getResources()
                        .getStringArray(R.array.onboarding_features_array_analytics_screen_name);
            }

            String[] onboardingFeaturesDescription;
            if (isUserSignedIn) {
                onboardingFeaturesDescription = context.getResources()
                        .getStringArray(
                                R.array.onboarding_returning_user_features_array_description
                        );
            } else {
                onboardingFeaturesDescription = context.getResources()
                        .getStringArray(R.array.onboarding_features_array_description);
            }

            TypedArray onboardingFeaturesIcon;
            if (isUserSignedIn) {
                onboardingFeaturesIcon = context.getResources()
                        .obtainTypedArray(
                                R.array.onboarding_returning_user_features_array_icon
                        );
            } else {
                onboardingFeaturesIcon = context.getResources()
                        .obtainTypedArray(R.array.onboarding_features_array_icon);
            }

            TypedArray onboardingFeaturesScreenshot;
            if (isUserSignedIn) {
                onboardingFeaturesScreenshot = context.getResources()
                        .obtainTypedArray(
                                R.array.onboarding_returning_user_features_array_screenshot
                        );
            } else {
                onboardingFeaturesScreenshot = context.getResources()
                        .obtainTypedArray(R.array.onboarding_features_array_screenshot);
            }

            TypedArray onboardingFeaturesBackgroundColor;
            if (isUserSignedIn) {
                onboardingFeaturesBackgroundColor = context.getResources()
                        .obtainTypedArray(
                                R.array.onboarding_returning_user_features_array_background_color
                        );
            } else {
                onboardingFeaturesBackgroundColor = context.getResources()
                        .obtainTypedArray(R.array.onboarding_features_array_background_color);
            }

            TypedArray onboardingFeaturesIconBackgroundColor;
            if (isUserSignedIn) {
                onboardingFeaturesIconBackgroundColor = context.getResources()
                        .obtainTypedArray(
                                R.array.onboarding_returning_user_features_array_icon_background_color
                        );
            } else {
                onboardingFeaturesIconBackgroundColor = context.getResources()
                        .obtainTypedArray(R.array.onboarding_features_array_icon_background_color);
            }

            // All six arrays checked here must match the title count, or no page is built. Three
            // titles with two screenshots, for example, gives an empty list.
            if (onboardingFeaturesTitle.length ==
                    onboardingFeaturesDescription.length &&
                    onboardingFeaturesTitle.length ==
                            onboardingFeaturesIcon.length() &&
                    onboardingFeaturesTitle.length ==
                            onboardingFeaturesScreenshot.length() &&
                    onboardingFeaturesTitle.length ==
                            onboardingFeaturesBackgroundColor.length() &&
                    onboardingFeaturesTitle.length ==
                            onboardingFeaturesIconBackgroundColor.length()
                    ) {

                // Each resource id falls back to -1 when the entry at i is not a resource
                // reference.
                for (int i = 0; i < onboardingFeaturesTitle.length; i++) {

                    OnboardingFeatureModel onboardingFeatureModel =
                            new OnboardingFeatureModel(
                                    onboardingFeaturesTitle[i],
                                    onboardingFeaturesDescription[i],
                                    onboardingFeaturesAnalyticsScreenName[i],
                                    onboardingFeaturesIcon.getResourceId(i, -1),
                                    onboardingFeaturesScreenshot.getResourceId(i, -1),
                                    onboardingFeaturesBackgroundColor.getResourceId(i, -1),
                                    onboardingFeaturesIconBackgroundColor.getResourceId(i, -1)

                            );
                    onboardingScreenContentModelList.add(onboardingFeatureModel);
                }
            }

            // Recycled whether or not the lengths matched, since the TypedArrays were obtained
            // either way. Recycle hands them back to the framework, so they must not be read
            // afterwards.
            onboardingFeaturesIcon.recycle();
            onboardingFeaturesScreenshot.recycle();
            onboardingFeaturesBackgroundColor.recycle();
            onboardingFeaturesIconBackgroundColor.recycle();
        }

        return onboardingScreenContentModelList;
    }


}
