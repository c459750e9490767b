/*
 * The factory packs the feature model and the launched-from-onboarding flag into arguments,
 * onCreate unpacks them, and onViewCreated binds the model into the inflated layout. Visibility is
 * reported from two entry points, onResume and setUserVisibleHint, and each checks the other's
 * condition, so a report goes out only when the page is both resumed and marked visible. The
 * binding lives from onCreateView to onDestroyView, and the listener from onAttach to onDetach.
 */
package za.co.immedia.alchemy.ui.onboarding.features;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import za.co.immedia.alchemy.databinding.FragmentOnboardingFeatureBinding;
import za.co.immedia.alchemy.models.onboarding.OnboardingFeatureModel;

/**
 * One slide of the onboarding feature pager: shows the feature's title, description, icon and screenshot.
 * Activities that contain this fragment must implement
 * {@link OnboardingFeatureFragment.OnFragmentInteractionListener}, which is told when the slide becomes visible.
 */
public class OnboardingFeatureFragment extends Fragment {

    /**
     * Argument key for the serialized feature model; the flag is stored under the shared
     * launched-from-onboarding key instead.
     */
    private static final String ARG_ONBOARDING_FEATURE = "za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeatureFragment.extra.ONBOARDING_FEATURE";

    private OnboardingFeatureModel mOnboardingFeature;
    private boolean mLaunchedFromOnboarding;
    private OnFragmentInteractionListener mListener;
    private FragmentOnboardingFeatureBinding binding;

    public OnboardingFeatureFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments survive fragment recreation, unlike plain fields; putSerializable requires the
     * model to be Serializable.
     */
    public static OnboardingFeatureFragment newInstance(OnboardingFeatureModel onboardingFeature, boolean launchedFromOnboarding) {
        OnboardingFeatureFragment fragment = new OnboardingFeatureFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ONBOARDING_FEATURE, onboardingFeature);
        args.putBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", launchedFromOnboarding);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields keep their defaults: a null model, which makes
        // onViewCreated and notifyVisible do nothing, and a false flag.
        if (getArguments() != null) {
            mOnboardingFeature = (OnboardingFeatureModel) getArguments().getSerializable(ARG_ONBOARDING_FEATURE);
            mLaunchedFromOnboarding = getArguments().getBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOnboardingFeatureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment created without the factory; the layout then keeps its defaults.
        if (mOnboardingFeature == null) {
            return;
        }
        binding.onboardingTitle.setText(mOnboardingFeature.title);
        binding.onboardingDescription.setText(mOnboardingFeature.description);
        binding.onboardingIcon.setImageResource(mOnboardingFeature.iconResourceId);
        binding.onboardingScreenshot.setImageResource(mOnboardingFeature.screenshotResourceId);
        // The background takes a color resource id that is resolved to a color through the
        // context, unlike the two image views, which take resource ids directly.
        binding.onboardingIconBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), mOnboardingFeature.backgroundColorResourceId));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener fails here at attach time rather than at the first
        // visibility report.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // the pager marks only its current page visible; the first page is marked before it resumes
        if (getUserVisibleHint()) {
            notifyVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page marked visible before it resumes sends nothing here; the later onResume sees the
        // hint and sends the report.
        if (isVisibleToUser && isResumed()) {
            notifyVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the views while the fragment object may live on; binding
        // is unusable until the next onCreateView.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void notifyVisible() {
        // The listener is null after onDetach, and the model is null without arguments.
        if (mListener != null && mOnboardingFeature != null) {
            mListener.onFragmentVisible(mOnboardingFeature.analyticsScreenName, mLaunchedFromOnboarding);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * pageType receives the model's analyticsScreenName.
         */
        void onFragmentVisible(String pageType, boolean launchedFromOnboarding);
    }
}
