/*
 * Provides the current tenant's backend and web page addresses and analytics settings by
 * forwarding to three sources. Backend endpoints come from the injected UrlHelper. Tenant page
 * URLs pass TenantConfig's id to UrlHelper on each call. Social links and the Matomo site id come
 * from the resources of the Context passed in. The Google Analytics id comes straight from
 * TenantConfig. The UrlHelper is the only state the class keeps, and callers need no particular
 * call order.
 */
package za.co.immedia.alchemy.utils.configuration;

import android.content.Context;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.url.UrlHelper;

/**
 * The current tenant's addresses and analytics settings: backend URLs from {@link UrlHelper}, the tenant's
 * values from {@link TenantConfig} and its resources.
 */
public class TenantConfigurationHelper {

    /**
     * Every backend and page address goes through this helper, so a change to the base URL setting
     * reaches all of them.
     */
    private final UrlHelper mUrlHelper;

    public TenantConfigurationHelper(UrlHelper urlHelper) {
        mUrlHelper = urlHelper;
    }

    public String getTokenUrl() {
        return mUrlHelper.getTokenUrl();
    }

    public String getWebSocketUrl(Context context) {
        return mUrlHelper.getWebSocketUrl();
    }

    /**
     * The tenant id is read on every call rather than stored, so the URL follows whatever
     * TenantConfig holds at that moment, giving e.g. <base>pages/eula?tenantId=<id>.
     */
    public String getEulaUrl(Context context) {
        return mUrlHelper.getEulaUrl(TenantConfig.getId());
    }

    public String getTermsAndConditionsUrl(Context context) {
        return mUrlHelper.getTermsAndConditionsUrl(TenantConfig.getId());
    }

    public String getFaqUrl(Context context) {
        return mUrlHelper.getFaqUrl(TenantConfig.getId());
    }

    public String getPrivacyPolicyUrl(Context context) {
        return mUrlHelper.getPrivacyPolicyUrl(TenantConfig.getId());
    }

    public String getCommunityGuidelinesUrl(Context context) {
        return mUrlHelper.getCommunityGuidelinesUrl(TenantConfig.getId());
    }

    public String getWebTabUrl(Context context) {
        return mUrlHelper.getWebTabUrl(TenantConfig.getId());
    }

    /**
     * These links come from string resources, not from UrlHelper, so they do not depend on the
     * backend base URL.
     */
    public String getTenantTwitterUrl(Context context) {
        return context.getString(R.string.link_twitter_full);
    }

    public String getTenantInstagramUrl(Context context) {
        return context.getString(R.string.link_instagram_full);
    }

    public String getTenantFacebookUrl(Context context) {
        return context.getString(R.string.link_facebook_full);
    }

    public String getGoogleAnalyticsTrackingId() {
        return TenantConfig.getGoogleAnalyticsTrackingId();
    }

    public String getMatomoUrl() {
        return mUrlHelper.getMatomoUrl();
    }

    /** The tenant's site in Matomo. */
    public int getMatomoSiteId(Context context) {
        // Read as an integer resource; a missing resource makes getInteger throw
        // Resources.NotFoundException rather than return a default.
        return context.getResources().getInteger(R.integer.tenant_matomo_site_id);
    }
}
