/*
 * Builds the About screen. onCreate inflates a view binding and sets it as the content view, then
 * sets up the toolbar, the tenant social icons and the company links, and finally logs a credits
 * screen view. Each icon or link opens a URL through launchUrl and sends a matching analytics
 * event. analyticsTracker and mTenantConfigurationHelper are inherited fields filled through
 * setupComponent, so they must be injected before onCreate reaches its setup calls.
 */
package za.co.immedia.alchemy.ui.about;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import javax.inject.Inject;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityAboutBinding;
import za.co.immedia.alchemy.di.AboutModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerAboutComponent;
import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.about.interfaces.AboutView;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.utils.TenantConfig;

public class AboutActivity extends BaseActivity implements AboutView {
    private ActivityAboutBinding binding;

    /**
     * Package-private rather than private so that
     * AboutActivity_MembersInjector.injectMAboutPresenter can assign it directly.
     */
    @Inject
    AboutPresenter mAboutPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be assigned before the setup methods below, because each of them reads its
        // views.
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        setupTenantViews();
        setupImmediaViews();
        analyticsTracker.sendScreenCredits();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // The navigation icon defers to onBackPressed, so tapping it behaves like the system back
        // action.
        binding.toolbar.setNavigationOnClickListener(v -> AboutActivity.this.onBackPressed());
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title and up arrow are set only when an
        // action bar exists.
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.title_about);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupTenantViews() {
        // The two values fill the label_version format arguments in order, a string then an
        // integer, and both are fixed in code.
        binding.appVersionTextView.setText(getString(R.string.label_version, "3.13.213", 2012281235));

        // Without tenant social links, the three tenant icons are hidden with GONE, which also
        // frees their layout space, and no click listeners are attached.
        if (!TenantConfig.hasSocialMediaAccountLinks()) {
            binding.tenantTwitterImageView.setVisibility(View.GONE);
            binding.tenantInstagramImageView.setVisibility(View.GONE);
            binding.tenantFacebookImageView.setVisibility(View.GONE);
        } else {
            binding.tenantTwitterImageView.setOnClickListener(v -> {
                String twitterUrl = mTenantConfigurationHelper.getTenantTwitterUrl(AboutActivity.this);
                // The URL is read when the icon is tapped. An empty URL makes the tap do nothing,
                // with no launch and no analytics event.
                if (!twitterUrl.isEmpty()) {
                    launchUrl(twitterUrl);
                    analyticsTracker.sendEventCreditsTwitter();
                }
            });

            binding.tenantInstagramImageView.setOnClickListener(v -> {
                String instagramUrl = mTenantConfigurationHelper.getTenantInstagramUrl(AboutActivity.this);
                if (!instagramUrl.isEmpty()) {
                    launchUrl(instagramUrl);
                    analyticsTracker.sendEventCreditsInstagram();
                }
            });

            binding.tenantFacebookImageView.setOnClickListener(v -> {
                String facebookUrl = mTenantConfigurationHelper.getTenantFacebookUrl(AboutActivity.this);
                if (!facebookUrl.isEmpty()) {
                    // Here the event is sent before launchUrl, the reverse of the Twitter and
                    // Instagram handlers above.
                    analyticsTracker.sendEventCreditsFacebook();

                    launchUrl(facebookUrl);
                }
            });
        }
    }

    private void setupImmediaViews() {
        binding.immediaWebsiteTextView.setOnClickListener(v -> {
            launchUrl(getString(R.string.link_immedia_website_full));

            // One tap on the website link sends three separate analytics events after the launch.
            analyticsTracker.sendEventCreditsWebsite();
            analyticsTracker.sendEventCreditsShow();
            analyticsTracker.sendEventCreditsImmediaWebsite();
        });

        binding.immediaTwitterImageView.setOnClickListener(v -> {
            launchUrl(getString(R.string.link_twitter_full));

            // This reuses the event sent by the tenant Twitter icon, so that event alone does not
            // show which icon was tapped.
            analyticsTracker.sendEventCreditsTwitter();
        });

        binding.immediaInstagramImageView.setOnClickListener(v -> {
            launchUrl(getString(R.string.link_instagram_full));

            analyticsTracker.sendEventCreditsInstagram();
        });

        binding.immediaFacebookImageView.setOnClickListener(v -> {
            launchUrl(getString(R.string.link_facebook_full));

            analyticsTracker.sendEventCreditsFacebook();
        });
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        // Builds a component on top of the application-wide component, passes this activity to
        // both modules, and injects the fields of this activity.
        DaggerAboutComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
    }
}
