/*
 * Pages through onboarding features. It builds one fragment per feature model and passes each
 * fragment the launched-from-onboarding flag given at construction.
 */
package za.co.immedia.alchemy.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import za.co.immedia.alchemy.models.onboarding.OnboardingFeatureModel;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeatureFragment;

public class OnboardingFeaturesPagerAdapter extends FragmentStatePagerAdapter {

    private List<OnboardingFeatureModel> mOnboardingFeatures;
    private boolean mLaunchedFromOnboarding;

    public OnboardingFeaturesPagerAdapter(FragmentManager fm, List<OnboardingFeatureModel> onboardingFeatures, boolean launchedFromOnboarding) {
        super(fm);
        mOnboardingFeatures = onboardingFeatures;
        mLaunchedFromOnboarding = launchedFromOnboarding;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return null == mOnboardingFeatures ? 0 : mOnboardingFeatures.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount(), so the list is non-null here.
        return OnboardingFeatureFragment.newInstance(mOnboardingFeatures.get(position), mLaunchedFromOnboarding);
    }
}
