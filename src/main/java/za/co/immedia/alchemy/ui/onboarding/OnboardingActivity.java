/*
 * Forwards the first-run flow straight to the feature slides, marked as launched from onboarding,
 * and shows no screen of its own.
 */
package za.co.immedia.alchemy.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.OnboardingModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerOnboardingComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity;
import za.co.immedia.alchemy.ui.onboarding.interfaces.OnboardingView;

/**
 * Entry of the first-run flow: opens the feature slides as launched from onboarding.
 */
public class OnboardingActivity extends BaseActivity implements OnboardingView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, OnboardingFeaturesActivity.class);
        // OtpActivity and OnboardingFeatureFragment read this same key string, so a change here
        // must be made there too.
        intent.putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", true);
        startActivity(intent);
        // Finishing right after starting the slides keeps this activity off the back stack, so
        // Back from the slides does not return to it.
        finish();
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        DaggerOnboardingComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .onboardingModule(new OnboardingModule(this))
                .build()
                .inject(this);
    }
}
