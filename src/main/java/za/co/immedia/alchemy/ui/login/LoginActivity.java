/*
 * Runs the login flow by showing a LoginFragment built from the tab id and onboarding flag in its
 * intent. It also serves as the interaction listener for the login, register, agreement and
 * onboarding-profile fragments, which call back to set the title, toggle the skip bar and obtain a
 * subscription holder. setupComponent builds the Dagger login component and injects
 * mSettingsHelper, which onCreate uses to decide whether skipping is offered. Tapping skip sends
 * an analytics event and opens HomeActivity in a cleared task.
 */
package za.co.immedia.alchemy.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityLoginBinding;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.LoginModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerLoginComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.onboarding.OnboardingUpdateProfileFragment;
import za.co.immedia.alchemy.ui.register.RegisterFragment;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Hosts the login flow fragments and the skip layout that leads to the {@link HomeActivity}.
 */

public class LoginActivity extends BaseActivity implements
        LoginFragment.OnFragmentInteractionListener, RegisterFragment.OnFragmentInteractionListener, AgreementFragment.OnFragmentInteractionListener, OnboardingUpdateProfileFragment.OnFragmentInteractionListener {

    /**
     * Intent extra key for the tab index handed to LoginFragment; when it is missing, tab 0 is
     * used.
     */
    public static String SELECTED_TAB = "selected_tab";

    private ActivityLoginBinding binding = null;
    private int selectedTabId;

    @Inject SettingsHelper mSettingsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both chevrons of the shared skip layout are hidden here, so only the skip text is
        // active.
        binding.skipLayout.chevronLeft.setVisibility(View.GONE);
        binding.skipLayout.chevronRight.setVisibility(View.GONE);

        boolean launchedFromOnboarding = false;
        // Both extras fall back to defaults (tab 0, not launched from onboarding) when absent.
        if (getIntent() != null) {
            selectedTabId = getIntent().getIntExtra(SELECTED_TAB, 0);
            launchedFromOnboarding = getIntent().getBooleanExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false);
        }

        // Relies on mSettingsHelper already being injected. With no stored user on a tenant that
        // requires login, skip becomes INVISIBLE rather than GONE, so it keeps its space but
        // cannot be tapped.
        if (mSettingsHelper.getApplicationUser() == null && TenantConfig.loginRequiredToUseApp()) {
            binding.skipLayout.skipTextView.setVisibility(View.INVISIBLE);
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.base_settings_container, LoginFragment.newInstance(launchedFromOnboarding, selectedTabId))
                .commit();

        binding.skipLayout.skipTextView.setOnClickListener(v -> {
            analyticsTracker.sendEventOnboardingSkipConnect();
            Intent homeActivity = new Intent(getBaseContext(), HomeActivity.class);
            homeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeActivity);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation closes the activity, and the item is still passed to super, whose result
        // is returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    protected void setupComponent(AlchemyComponent alchemyComponent) {
        DaggerLoginComponent.builder()
                .alchemyComponent(alchemyComponent)
                .alchemyModule(new AlchemyModule(LoginActivity.this))
                .alchemyGloballabsModule(new AlchemyGloballabsModule(LoginActivity.this))
                .loginModule(new LoginModule())
                .build().inject(this);
    }

    @Override
    public void changeTitle(String title) {
        // Ignores calls made before the binding exists or with a null title.
        if (binding != null && title != null) {
            binding.loginTitle.setText(title);
        }
    }

    @Override
    public void showSkipLayout(boolean shouldShowSkip) {
        // Toggles the whole skip bar, not just its text; GONE also removes its space from the
        // layout.
        binding.skipLayout.getRoot().setVisibility(shouldShowSkip ? View.VISIBLE : View.GONE);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Each call returns a new CompositeSubscription, so callers never share one and the
        // activity keeps no reference to it.
        return new CompositeSubscription();
    }
}
