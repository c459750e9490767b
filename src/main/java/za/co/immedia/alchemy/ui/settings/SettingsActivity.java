/*
 * Builds the settings rows once in onCreate. Each row either starts another activity, opens a
 * tenant URL, or writes a preference through the injected SettingsHelper. Visibility of the
 * account rows depends on whether SettingsHelper holds a signed-in user at that moment. The
 * subscriptions row also needs the tenant's premium flag. The helper comes from the inject call in
 * setupComponent, and onCreate reads it, so injection must have happened by then.
 */
package za.co.immedia.alchemy.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivitySettingsBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerSettingsActivityComponent;
import za.co.immedia.alchemy.subscriptions.ui.SubscriptionsActivity;
import za.co.immedia.alchemy.ui.about.AboutActivity;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.contentmoderation.BlockedMembersActivity;
import za.co.immedia.alchemy.ui.contentmoderation.MyDevicesActivity;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity;
import za.co.immedia.alchemy.ui.support.SupportActivity;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * The settings list: the app overview, the account's devices, blocked members and subscriptions
 * (signed-in users only), the mobile-data switch, the tenant's terms and FAQs, about and request support.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Must be package-visible, not private, because the injector assigns the field directly. It is
     * used both to read the signed-in user and to read and store the mobile-data choice.
     */
    @Inject
    SettingsHelper mSettingsHelper;

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.action_settings);

        // Only some rows send an analytics event before navigating: app overview, terms, about and
        // support. The devices, blocked members, subscriptions and FAQ rows navigate without one.
        binding.rowItemAppOverview.setOnClickListener(v -> {
            analyticsTracker.sendEventMenuAppOverview();
            startActivity(new Intent(this, OnboardingFeaturesActivity.class));
        });

        // the account's rows need a signed-in user
        int accountRows = mSettingsHelper.getApplicationUser() != null ? View.VISIBLE : View.GONE;
        // The value is computed once, so signing in or out elsewhere only changes these rows when
        // the activity is created again.
        binding.rowItemMyDevices.setVisibility(accountRows);
        binding.rowItemBlockedMembers.setVisibility(accountRows);
        binding.rowItemMyDevices.setOnClickListener(v -> startActivity(new Intent(this, MyDevicesActivity.class)));
        binding.rowItemBlockedMembers.setOnClickListener(v -> startActivity(new Intent(this, BlockedMembersActivity.class)));

        // subscriptions open premium content: for signed-in users of tenants that have it
        binding.rowItemSubscriptions.setVisibility(
                accountRows == View.VISIBLE && TenantConfig.hasPremiumForMixContent() ? View.VISIBLE : View.GONE);
        binding.rowItemSubscriptions.setOnClickListener(v -> startActivity(new Intent(this, SubscriptionsActivity.class)));

        // The stored value is applied before the listener is attached, so loading it does not
        // write it straight back.
        binding.rowItemMobileData.setChecked(mSettingsHelper.getShouldPlayOnMobileData());
        binding.rowItemMobileData.setOnCheckedChangedListener((buttonView, isChecked) ->
                mSettingsHelper.setShouldPlayOnMobileData(isChecked));

        binding.rowItemTerms.setOnClickListener(v -> {
            analyticsTracker.sendEventMenuTermsAndConditions();
            // The terms and FAQ addresses come from the tenant configuration, resolved against
            // this context, and are opened through the base class's launchUrl.
            launchUrl(mTenantConfigurationHelper.getTermsAndConditionsUrl(this));
        });
        binding.rowItemFaqs.setOnClickListener(v -> launchUrl(mTenantConfigurationHelper.getFaqUrl(this)));
        binding.rowItemAbout.setOnClickListener(v -> {
            analyticsTracker.sendEventMenuCredits();
            startActivity(new Intent(this, AboutActivity.class));
        });
        binding.rowItemRequestSupport.setOnClickListener(v -> {
            analyticsTracker.sendEventMenuRequestSupport();
            startActivity(new Intent(this, SupportActivity.class));
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up simply finishes, which returns the user to the screen that opened settings.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the same component type as ProfileActivity. Injection here fills mSettingsHelper along
     * with the fields the base class uses.
     */
    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        DaggerSettingsActivityComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .build()
                .inject(this);
    }
}
