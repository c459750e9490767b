package za.co.immedia.alchemy.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivitySplashBinding;
import za.co.immedia.alchemy.ui.admob.AppOpenManager;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity;
import za.co.immedia.alchemy.ui.splash.viewmodels.SplashViewModel;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.SmartBillboardModel;
import za.co.immedia.helperkit.utils.Settings;

/**
 * The launcher: asks for the tenant's campaign billboards (and an app-open ad where the tenant has ads),
 * then routes a first run to the onboarding slides, a signed-out user of a login-only tenant to login,
 * campaigns to the billboards and everyone else home.
 */
public class SplashActivity extends AppCompatActivity {

    public static final String EXTRA_LAUNCHED_FROM_ONBOARDING = "za.co.immedia.alchemy.intent.argument.launched.from.onboarding";
    private static final String PREFERENCES_HAS_SEEN_ONBOARDING = "preferences.has.seen.onboarding";
    private static final String LAUNCHING_ACTIVITY = "splash.activity";
    private static final String SMART_BILLBOARD_ACTIVITY = "za.co.immedia.smartbillboards.activities.SmartBillboardActivity";

    private AppOpenManager appOpenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());

        if (TenantConfig.hasAdmob()) {
            appOpenManager = new AppOpenManager(this);
            appOpenManager.fetchAd();
        }

        SplashViewModel splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        splashViewModel.getBillboardData().observe(this, this::route);
        splashViewModel.getFeaturedCampaigns();
    }

    private void route(List<SmartBillboardModel> billboards) {
        Settings settings = new Settings(this);
        String onboardingKey = String.format("%s.%s.%s", "com.magic828.magic828", PREFERENCES_HAS_SEEN_ONBOARDING, "3.13.213");
        boolean signedOut = new SettingsHelper(this, new Gson()).getApplicationUser() == null;
        if (!settings.getBoolean(onboardingKey, false) || (signedOut && TenantConfig.loginRequiredToUseApp())) {
            // First run, or a tenant that needs a signed-in user: the slides lead on to sign-in.
            settings.setBoolean(onboardingKey, true);
            Intent intent = new Intent(this, OnboardingFeaturesActivity.class);
            intent.putExtra(EXTRA_LAUNCHED_FROM_ONBOARDING, true);
            startActivity(intent);
            finish();
        } else if (billboards != null && !billboards.isEmpty()) {
            // The billboards module is started by name, as it starts home.
            Intent intent = new Intent().setClassName(this, SMART_BILLBOARD_ACTIVITY);
            intent.putExtra(getString(R.string.smart_billboards_list), new ArrayList<>(billboards));
            intent.putExtra(getString(R.string.launching_activity), LAUNCHING_ACTIVITY);
            startActivity(intent);
            finish();
        } else if (appOpenManager != null && appOpenManager.isAdAvailable()) {
            appOpenManager.showAdIfAvailable();
        } else {
            gotToNextActivity(HomeActivity.class);
        }
    }

    public void gotToNextActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
        finish();
    }
}
