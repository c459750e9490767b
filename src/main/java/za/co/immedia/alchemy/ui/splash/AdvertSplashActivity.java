/*
 * Creates an app-open manager on each start. If an ad is ready it is shown; if not, a fetch is
 * started for later and the activity ends at once. The splash layout gives the background behind
 * the ad.
 */
package za.co.immedia.alchemy.ui.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import za.co.immedia.alchemy.databinding.ActivitySplashBinding;
import za.co.immedia.alchemy.ui.admob.AppOpenManager;

/**
 * Shows the tenant's app-open advert over the splash background, then returns to where the user was.
 */
public class AdvertSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());

        // A new manager is built on every onCreate, so any ad it reports available must come from
        // state beyond this instance.
        AppOpenManager appOpenManager = new AppOpenManager(this);
        if (appOpenManager.isAdAvailable()) {
            appOpenManager.showAdIfAvailable();
        } else {
            // Starts loading an ad for a later launch, then finishes without waiting for the
            // result.
            appOpenManager.fetchAd();
            gotToNextActivity();
        }
    }

    /**
     * Public, so code outside this class can end the screen. It only calls finish(), which pops
     * this activity off the back stack.
     */
    public void gotToNextActivity() {
        finish();
    }
}
