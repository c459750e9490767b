/*
 * Holds one tenant's configuration as static fields read from app resources: identifiers, ad keys,
 * feature flags, four mixed-tab settings and a Google Play Services status. Builder.build(context)
 * fills everything, and the getters return whatever was last loaded. Before build runs, strings
 * are null, flags are false, tabs hold the default placeholders and the services status is 0. The
 * class cannot be instantiated, so all state is shared across the process.
 */
package za.co.immedia.alchemy.utils;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.GoogleApiAvailability;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.mix.model.MixUI;
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings;

public class TenantConfig {

    /**
     * Null until Builder.build has run.
     */
    private static String id, googleAnalyticsTrackingId, appCenterId;

    private TenantConfig() {
    }

    public static String getId() {
        return id;
    }

    public static String getGoogleAnalyticsTrackingId() {
        return googleAnalyticsTrackingId;
    }

    public static String getAppCenterId() {
        return appCenterId;
    }

    /**
     * Read from string resources by build, and null before it runs.
     */
    private static String
            admobAppKey,
            admobBannerKey,
            admobOpenAppKey,
            admobRewindKey,
            admobInterstitialKey;

    public static String getAdmobAppKey() {
        return admobAppKey;
    }

    public static String getAdmobBannerKey() {
        return admobBannerKey;
    }

    public static String getAdmobOpenAppKey() {
        return admobOpenAppKey;
    }

    public static String getAdmobRewindKey() {
        return admobRewindKey;
    }

    public static String getAdmobInterstitialKey() {
        return admobInterstitialKey;
    }

    /**
     * Every flag is false until build reads its boolean resource. Most names match their resource,
     * but displayHeart comes from display_heart_icon and hasCustomDrawerMenu from
     * custom_drawer_items.
     */
    private static boolean
            shouldDisplayPhoneIcon,
            emailRequired,
            hasAdmob,
            hasAdmobMixed,
            hasAnimatedAlertButton,
            hasAudioStream,
            hasCompetitionFeedImages,
            hasCompetitionItemDate,
            hasDialerDialog,
            hasDislikeReaction,
            hasEulaAndAgeRestriction,
            hasOneTabForAllChats,
            hasPanicButton,
            hasPremiumForMixContent,
            hasSearchToolIcon,
            hasSocialMediaAccountLinks,
            globalLabsTenant,
            shouldLandOnChannels,
            loginRequiredToUseApp,
            navDrawerRight,
            displayHeart,
            hasDeviceSecurity,
            hasCustomDrawerMenu;

    public static boolean shouldDisplayPhoneIcon() {
        return shouldDisplayPhoneIcon;
    }

    public static boolean isEmailRequired() {
        return emailRequired;
    }

    public static boolean hasAdmob() {
        return hasAdmob;
    }

    public static boolean hasAdmobMixed() {
        return hasAdmobMixed;
    }

    public static boolean hasAnimatedAlertButton() {
        return hasAnimatedAlertButton;
    }

    public static boolean hasAudioStream() {
        return hasAudioStream;
    }

    public static boolean hasCompetitionFeedImages() {
        return hasCompetitionFeedImages;
    }

    public static boolean hasCompetitionItemDate() {
        return hasCompetitionItemDate;
    }

    public static boolean hasDialerDialog() {
        return hasDialerDialog;
    }

    public static boolean hasDislikeReaction() {
        return hasDislikeReaction;
    }

    public static boolean hasEulaAndAgeRestriction() {
        return hasEulaAndAgeRestriction;
    }

    public static boolean hasOneTabForAllChats() {
        return hasOneTabForAllChats;
    }

    public static boolean hasPanicButton() {
        return hasPanicButton;
    }

    public static boolean hasPremiumForMixContent() {
        return hasPremiumForMixContent;
    }

    public static boolean hasSearchToolIcon() {
        return hasSearchToolIcon;
    }

    public static boolean hasSocialMediaAccountLinks() {
        return hasSocialMediaAccountLinks;
    }

    public static boolean isGlobalLabsTenant() {
        return globalLabsTenant;
    }

    public static boolean shouldLandOnChannels() {
        return shouldLandOnChannels;
    }

    public static boolean loginRequiredToUseApp() {
        return loginRequiredToUseApp;
    }

    public static boolean isNavDrawerRight() {
        return navDrawerRight;
    }

    /**
     * Returns displayHeart, which build loads from the display_heart_icon resource.
     */
    public static boolean shouldDisplayHeartIcon() {
        return displayHeart;
    }

    /**
     * Placeholder tabs with feed ids "1" to "4", MixUI.DEFAULT and every option off. build
     * replaces all four.
     */
    private static MixedTabSettings
            mixTabOne = new MixedTabSettings("1", MixUI.DEFAULT, false, false, false, false),
            mixTabTwo = new MixedTabSettings("2", MixUI.DEFAULT, false, false, false, false),
            mixTabThree = new MixedTabSettings("3", MixUI.DEFAULT, false, false, false, false),
            mixTabFour = new MixedTabSettings("4", MixUI.DEFAULT, false, false, false, false);

    public static MixedTabSettings getMixTabOne() {
        return mixTabOne;
    }

    public static MixedTabSettings getMixTabTwo() {
        return mixTabTwo;
    }

    public static MixedTabSettings getMixTabThree() {
        return mixTabThree;
    }

    public static MixedTabSettings getMixTabFour() {
        return mixTabFour;
    }

    /**
     * Stores a GoogleApiAvailability status code, not a boolean. Its default of 0 equals
     * ConnectionResult.SUCCESS, so before build it already reads as available.
     */
    private static int GooglePlayServicesAvailable;

    /**
     * Despite the "is" name, this returns that status code. Compare it with ConnectionResult
     * values rather than treating it as true or false.
     */
    public static int isGooglePlayServicesAvailable() {
        return GooglePlayServicesAvailable;
    }

    public static boolean hasDeviceSecurity() {
        return hasDeviceSecurity;
    }

    /**
     * Loaded from the custom_drawer_items boolean resource.
     */
    public static boolean hasCustomDrawerMenu() {
        return hasCustomDrawerMenu;
    }

    /**
     * Cannot be instantiated; its only entry point is the static build method.
     */
    public static class Builder {

        private Builder(){}

        /**
         * Assigns fields in source order and catches nothing. If a resource is missing, or a tab
         * UI name matches no MixUI constant, the exception stops the build with earlier fields
         * updated and later ones unchanged. Calling it again re-reads every value.
         */
        public static void build(Context context) {

            final Resources resources = context.getResources();

            id = resources.getString(R.string.tenant_id);
            googleAnalyticsTrackingId = resources.getString(R.string.tenant_google_analytics_tracking_id);
            appCenterId = resources.getString(R.string.tenant_app_center_app_secret);

            admobAppKey = resources.getString(R.string.admob_app_key);
            admobBannerKey = resources.getString(R.string.admob_banner_key);
            admobOpenAppKey = resources.getString(R.string.admob_openapp_key);
            admobRewindKey = resources.getString(R.string.admob_rewind_key);
            admobInterstitialKey = resources.getString(R.string.admob_interstitial_key);

            shouldDisplayPhoneIcon = resources.getBoolean(R.bool.display_phone_icon);
            emailRequired = resources.getBoolean(R.bool.email_required);
            hasAdmob = resources.getBoolean(R.bool.has_admob);
            hasAdmobMixed = resources.getBoolean(R.bool.has_admob_mix_content);
            hasAnimatedAlertButton = resources.getBoolean(R.bool.has_animated_alert_button);
            hasAudioStream = resources.getBoolean(R.bool.has_audio_stream);
            hasCompetitionFeedImages = resources.getBoolean(R.bool.has_competition_feed_images);
            hasCompetitionItemDate = resources.getBoolean(R.bool.has_competition_item_date);
            hasDialerDialog = resources.getBoolean(R.bool.has_dialer_dialog);
            hasDislikeReaction = resources.getBoolean(R.bool.has_dislike_reaction);
            hasEulaAndAgeRestriction = resources.getBoolean(R.bool.has_eula_and_age_restriction);
            hasOneTabForAllChats = resources.getBoolean(R.bool.has_one_tab_for_all_chats);
            hasPanicButton = resources.getBoolean(R.bool.has_panic_button);
            hasPremiumForMixContent = resources.getBoolean(R.bool.has_premium_for_mix_content);
            hasSearchToolIcon = resources.getBoolean(R.bool.has_search_tool_icon);
            hasSocialMediaAccountLinks = resources.getBoolean(R.bool.has_social_media_account_links);
            globalLabsTenant = resources.getBoolean(R.bool.is_global_labs_tenant);
            shouldLandOnChannels = resources.getBoolean(R.bool.land_on_channels);
            loginRequiredToUseApp = resources.getBoolean(R.bool.login_required_to_use_app);
            navDrawerRight = resources.getBoolean(R.bool.nav_drawer_right);
            displayHeart = resources.getBoolean(R.bool.display_heart_icon);
            hasCustomDrawerMenu = resources.getBoolean(R.bool.custom_drawer_items);

            // MixUI.valueOf needs the exact, case-sensitive constant name. For example, "DEFAULT"
            // gives MixUI.DEFAULT, while "default" throws IllegalArgumentException.
            mixTabOne = new MixedTabSettings(
                    resources.getString(R.string.mix_tab_one_feed_id),
                    MixUI.valueOf(resources.getString(R.string.mix_tab_one_ui)),
                    resources.getBoolean(R.bool.mix_tab_one_downloads),
                    resources.getBoolean(R.bool.mix_tab_one_trending),
                    resources.getBoolean(R.bool.mix_tab_one_preroll),
                    resources.getBoolean(R.bool.mix_tab_one_telemetry));

            mixTabTwo = new MixedTabSettings(
                    resources.getString(R.string.mix_tab_two_feed_id),
                    MixUI.valueOf(resources.getString(R.string.mix_tab_two_ui)),
                    resources.getBoolean(R.bool.mix_tab_two_downloads),
                    resources.getBoolean(R.bool.mix_tab_two_trending),
                    resources.getBoolean(R.bool.mix_tab_two_preroll),
                    resources.getBoolean(R.bool.mix_tab_two_telemetry));

            mixTabThree = new MixedTabSettings(
                    resources.getString(R.string.mix_tab_three_feed_id),
                    MixUI.valueOf(resources.getString(R.string.mix_tab_three_ui)),
                    resources.getBoolean(R.bool.mix_tab_three_downloads),
                    resources.getBoolean(R.bool.mix_tab_three_trending),
                    resources.getBoolean(R.bool.mix_tab_three_preroll),
                    resources.getBoolean(R.bool.mix_tab_three_telemetry));

            mixTabFour = new MixedTabSettings(
                    resources.getString(R.string.mix_tab_four_feed_id),
                    MixUI.valueOf(resources.getString(R.string.mix_tab_four_ui)),
                    resources.getBoolean(R.bool.mix_tab_four_downloads),
                    resources.getBoolean(R.bool.mix_tab_four_trending),
                    resources.getBoolean(R.bool.mix_tab_four_preroll),
                    resources.getBoolean(R.bool.mix_tab_four_telemetry));

            // Queried once here and cached, so a later change in the device's services status is
            // not seen until build runs again.
            GooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

            // Loaded last, after the services query, so it keeps its previous value if anything
            // earlier in build throws.
            hasDeviceSecurity = resources.getBoolean(R.bool.has_device_security);
        }
    }


}
