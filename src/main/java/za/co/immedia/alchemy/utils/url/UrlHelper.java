package za.co.immedia.alchemy.utils.url;

import za.co.immedia.alchemy.BuildConfig;

/**
 * The app's backend addresses. They all come from one setting, {@link BuildConfig#FABRIK_APP_BASE_URL}.
 */
public class UrlHelper {

    private static final String HTTPS = "https://";
    private static final String HTTP = "http://";

    /** The base URL, always ending in '/'. */
    private String getBaseUrl() {
        String baseUrl = BuildConfig.FABRIK_APP_BASE_URL;
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /** Retrofit endpoint of the tenant API (paths are {@code /api/{tenantId}/...}). */
    public String getApiUrl() {
        String baseUrl = getBaseUrl();
        return baseUrl.substring(0, baseUrl.length() - 1);
    }

    /** Retrofit endpoint of the OAuth token API (path {@code /token}). */
    public String getTokenUrl() {
        return getApiUrl();
    }

    /** Retrofit endpoint of the GlobalLabs API (paths are {@code /api/reports...}). */
    public String getGlobalLabsUrl() {
        return getBaseUrl() + "globallabs";
    }

    /** The chat and live stream WebSocket. */
    public String getWebSocketUrl() {
        String baseUrl = getBaseUrl();
        if (baseUrl.startsWith(HTTPS)) {
            baseUrl = "wss://" + baseUrl.substring(HTTPS.length());
        } else if (baseUrl.startsWith(HTTP)) {
            baseUrl = "ws://" + baseUrl.substring(HTTP.length());
        }
        return baseUrl + "ws";
    }

    /** Tracking endpoint of the Matomo analytics server. */
    public String getMatomoUrl() {
        return getBaseUrl() + "matomo.php";
    }

    public String getEulaUrl(String tenantId) {
        return getPageUrl("eula", tenantId);
    }

    public String getTermsAndConditionsUrl(String tenantId) {
        return getPageUrl("terms", tenantId);
    }

    public String getFaqUrl(String tenantId) {
        return getPageUrl("faq", tenantId);
    }

    public String getPrivacyPolicyUrl(String tenantId) {
        return getPageUrl("privacy", tenantId);
    }

    public String getCommunityGuidelinesUrl(String tenantId) {
        return getPageUrl("guidelines", tenantId);
    }

    /** The tenant's web tab: a page, or a PDF when its address ends in {@code .pdf}. */
    public String getWebTabUrl(String tenantId) {
        return getPageUrl("web", tenantId);
    }

    /** A web page of the tenant, e.g. {@code <base>pages/eula?tenantId=magic828}. */
    private String getPageUrl(String page, String tenantId) {
        return getBaseUrl() + "pages/" + page + "?tenantId=" + tenantId;
    }
}
