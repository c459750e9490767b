/*
 * Describes one onboarding feature: a title, a description, a screen name for analytics, and int
 * ids for an icon, a screenshot, a background color and an icon background color. All seven fields
 * are set by the only constructor and map to JSON keys prefixed onboarding_feature_.
 */
package za.co.immedia.alchemy.models.onboarding;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OnboardingFeatureModel implements Serializable{
    @SerializedName("onboarding_feature_title")
    public String title;
    @SerializedName("onboarding_feature_description")
    public String description;
    @SerializedName("onboarding_feature_analytics_screen_name")
    public String analyticsScreenName;
    /**
     * The four int fields hold resource ids; Gson reads them as plain numbers and leaves 0 when a
     * key is absent.
     */
    @SerializedName("onboarding_feature_icon_resource_id")
    public int iconResourceId;
    @SerializedName("onboarding_feature_screenshot_resource_id")
    public int screenshotResourceId;
    @SerializedName("onboarding_feature_background_color_resource_id")
    public int backgroundColorResourceId;
    @SerializedName("onboarding_feature_icon_background_color_resource_id")
    public int iconBackgroundColorResourceId;

    /**
     * Argument order matches field order; the last four arguments share the int type, so swapping
     * two of them still compiles.
     */
    public OnboardingFeatureModel(String title, String description, String analyticsScreenName, int iconResourceId, int screenshotResourceId, int backgroundColorResourceId, int iconBackgroundColorResourceId) {
        this.title = title;
        this.description = description;
        this.analyticsScreenName = analyticsScreenName;
        this.iconResourceId = iconResourceId;
        this.screenshotResourceId = screenshotResourceId;
        this.backgroundColorResourceId = backgroundColorResourceId;
        this.iconBackgroundColorResourceId = iconBackgroundColorResourceId;
    }
}
