/*
 * Reuses the login screen's layout with the arrows hidden and an OTP title, and builds its graph
 * with the OTP and GlobalLabs modules. Every intent extra, including the onboarding flag and the
 * selected tab, is passed to the fragment once, and the fragment later decides through
 * showSkipLayout whether the skip row shows.
 */
package za.co.immedia.alchemy.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import javax.inject.Inject;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityLoginBinding;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.OtpModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerOtpComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Hosts the {@link OtpFragment} in the login screen frame: the number (and GlobalLabs credentials)
 * arrive as extras from the login / registration screens.
 */
public class OtpActivity extends BaseActivity implements OtpFragment.OnFragmentInteractionListener {

    /**
     * Keys the calling screens must use for the number and credentials; a missing extra reaches
     * the fragment as null.
     */
    public static final String EXTRA_CELLPHONE_NUMBER = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.CELLPHONE_NUMBER";
    public static final String EXTRA_USERNAME = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.USERNAME";
    public static final String EXTRA_PASSWORD = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.PASSWORD";

    private ActivityLoginBinding binding;

    /**
     * Read in onCreate after super.onCreate, so injection must have happened by then.
     */
    @Inject SettingsHelper mSettingsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.skipLayout.chevronLeft.setVisibility(View.GONE);
        binding.skipLayout.chevronRight.setVisibility(View.GONE);
        binding.loginTitle.setText(R.string.title_otp);

        // With no signed-in user and a tenant that requires login, the skip text is made invisible
        // but keeps its space in the row.
        if (mSettingsHelper.getApplicationUser() == null && TenantConfig.loginRequiredToUseApp()) {
            binding.skipLayout.skipTextView.setVisibility(View.INVISIBLE);
        }

        binding.skipLayout.skipTextView.setOnClickListener(v -> {
            analyticsTracker.sendEventOnboardingSkipConnect();
            Intent homeActivity = new Intent(getBaseContext(), HomeActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from home cannot
            // return to the OTP step.
            homeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeActivity);
        });

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would rebuild it with fresh state.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.base_settings_container, OtpFragment.newInstance(
                            intent.getStringExtra(EXTRA_CELLPHONE_NUMBER),
                            intent.getStringExtra(EXTRA_USERNAME),
                            intent.getStringExtra(EXTRA_PASSWORD),
                            intent.getBooleanExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false),
                            intent.getIntExtra(LoginActivity.SELECTED_TAB, 0)))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes on the up arrow but still returns the superclass result rather than true.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupComponent(AlchemyComponent alchemyComponent) {
        DaggerOtpComponent.builder()
                .alchemyComponent(alchemyComponent)
                .alchemyModule(new AlchemyModule(OtpActivity.this))
                .alchemyGloballabsModule(new AlchemyGloballabsModule(OtpActivity.this))
                .otpModule(new OtpModule(OtpActivity.this))
                .build().inject(this);
    }

    @Override
    public void showSkipLayout(boolean shouldShowSkip) {
        // GONE hides the whole skip row and frees its space, unlike the INVISIBLE skip text set in
        // onCreate.
        binding.skipLayout.getRoot().setVisibility(shouldShowSkip ? View.VISIBLE : View.GONE);
    }
}
