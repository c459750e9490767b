package za.co.immedia.alchemy.ui.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import timber.log.Timber;

import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.splash.AdvertSplashActivity;
import za.co.immedia.alchemy.ui.splash.SplashActivity;
import za.co.immedia.alchemy.utils.TenantConfig;

/**
 * Loads and shows an app open ad for the one splash activity it was built with. Only one of the
 * two activity references is ever set.
 */
public class AppOpenManager {

    /**
     * This flag is static, so it is shared by every instance: no manager shows an ad while another
     * manager's ad is on screen.
     */
    private static boolean isShowingAd = false;

    private SplashActivity splashActivity = null;
    private AdvertSplashActivity advertSplashActivity = null;

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
    private long loadTime = 0;
    private AppOpenAd appOpenAd = null;


    public AppOpenManager(AdvertSplashActivity advertSplashActivity) {
        this.advertSplashActivity = advertSplashActivity;
    }

    public AppOpenManager(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    /** Loads an app open ad unless one is already available. */
    public void fetchAd() {

        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        AppOpenManager.this.appOpenAd = ad;
                        // The load time drives the four-hour expiry check in isAdAvailable().
                        AppOpenManager.this.loadTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        Timber.e(loadAdError.getMessage());
                    }
                };
        AdRequest request = getAdRequest();

        String appAdId = TenantConfig.getAdmobOpenAppKey();

        // The splash activity wins if both are set. The return stops a second load.
        if (splashActivity != null) {
            AppOpenAd.load(
                    /* context= */ splashActivity,
                    /* adUnitId= */ appAdId,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
            return;
        }

        if (advertSplashActivity != null) {
            AppOpenAd.load(
                    /* context= */ advertSplashActivity,
                    /* adUnitId= */ appAdId,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        }

    }


    /** Creates and returns ad request. */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method to check if ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo() {
        // 3,600,000 ms × 4 = 14,400,000 ms, so an ad loaded 14,400,000 ms or more ago counts as
        // expired.
        long numMilliSecondsPerHour = 3600000;
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numHours = 4;
        long maxTime = numMilliSecondsPerHour * numHours;
        return dateDifference < maxTime;
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo();
    }

    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Timber.d("Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            //Load new ad to be watched on next start
                            fetchAd();

                            // Navigation happens only after dismissal. appOpenAd was cleared
                            // first, so fetchAd() does not return early.
                            if (splashActivity != null) {
                                splashActivity.gotToNextActivity(HomeActivity.class);
                                return;
                            }

                            if (advertSplashActivity != null) {
                                advertSplashActivity.gotToNextActivity();
                            }
                        }

                        // A show failure changes no state and triggers no navigation from this
                        // class.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {}

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The flag is set only once the ad is on screen, not when show() is
                            // called.
                            isShowingAd = true;
                        }
                    };

            // The callback must be attached before show(), or the dismissal that moves the user on
            // would be missed.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

            if (splashActivity != null) {
                appOpenAd.show(splashActivity);
                return;
            }

            if (advertSplashActivity != null) {
                appOpenAd.show(advertSplashActivity);
            }

        } else {
            // No navigation happens on this path; only a new load is started.
            Timber.d("Can not show ad.");

            //Load new ad to be watched on next start
            fetchAd();
        }
    }
}
