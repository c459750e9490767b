/*
 * Shows the agreement step of sign-up, where the user must turn on the terms switch, and also the
 * age switch when the tenant has EULA and age restriction, before a RegisterFragment replaces this
 * screen. newInstance packs the country code, cell number and onboarding flag into arguments,
 * which onViewCreated reads back and onClickContinue forwards unchanged. The hosting activity must
 * implement OnFragmentInteractionListener: onAttach enforces this, and onViewCreated then uses it
 * to show the skip layout. The link texts open the EULA, terms and privacy URLs taken from the
 * tenant configuration helper.
 */
package za.co.immedia.alchemy.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentAgreementsBinding;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.register.RegisterFragment;
import za.co.immedia.alchemy.utils.TenantConfig;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link AgreementFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link AgreementFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class AgreementFragment extends BaseFragment {

    /**
     * Bundle keys for the two string arguments; newInstance writes them and getFragmentArguments
     * reads them under these exact names.
     */
    public static final String ARG_EXTRA_COUNTRY_CODE = "za.co.immedia.alchemy.ui.login.AgreementFragment.extra.COUNTRY_CODE";
    public static final String ARG_EXTRA_CELL_NUMBER = "za.co.immedia.alchemy.ui.login.AgreementFragment.extra.CELL_NUMBER";
    private String countryCode;
    /**
     * Filled only from arguments, false when the flag is absent, and passed on unchanged to
     * RegisterFragment.
     */
    private boolean launchedFromOnboarding;
    private String cellNumber;

    /**
     * Set in onCreateView; the click handlers and onClickContinue read the switches through it, so
     * they need the view to exist.
     */
    private FragmentAgreementsBinding binding;
    private OnFragmentInteractionListener onFragmentInteractionListener;


    public AgreementFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param countryCode     The country code of the cellphone number.
     * @param cellphoneNumber The cellphone number.
     * @return A new instance of fragment AgreementFragment.
     */
    public static Fragment newInstance(String countryCode, String cellphoneNumber, boolean launchedFromOnboarding) {
        AgreementFragment agreementFragment = new AgreementFragment();
        Bundle args = new Bundle();
        // This key is a literal, not a constant, and is the same string LoginActivity reads from
        // its intent, so both places must change together.
        args.putBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", launchedFromOnboarding);
        args.putString(ARG_EXTRA_COUNTRY_CODE, countryCode);
        args.putString(ARG_EXTRA_CELL_NUMBER, cellphoneNumber);
        agreementFragment.setArguments(args);
        return agreementFragment;
    }

    private void getFragmentArguments() {
        // A fragment built through the empty constructor has no arguments, so the fields keep
        // their defaults of null strings and false.
        if (getArguments() != null) {
            launchedFromOnboarding = getArguments().getBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false);
            countryCode = getArguments().getString(ARG_EXTRA_COUNTRY_CODE);
            cellNumber = getArguments().getString(ARG_EXTRA_CELL_NUMBER);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so the showSkipLayout call in onViewCreated can rely on a non-null
        // listener.
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to its activity.
        onFragmentInteractionListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAgreementsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read here, not in onCreate, so the three fields hold their values only
        // once the view has been created.
        getFragmentArguments();

        binding.continueButton.setOnClickListener(v -> onClickContinue());
        onFragmentInteractionListener.showSkipLayout(true);


        // Hiding the EULA text and age layout for tenants without the restriction matches
        // onClickContinue, which checks the age switch only for those tenants.
        if (!TenantConfig.hasEulaAndAgeRestriction()) {
            binding.eulaTextView.setVisibility(View.GONE);
            binding.agePermissionLayout.setVisibility(View.GONE);
        }

        binding.eulaTextView.setOnClickListener(v -> launchUrl(tenantConfigurationHelperEulaUrl.getEulaUrl(getApplicationContext())));

        binding.termsTextView.setOnClickListener(v -> launchUrl(tenantConfigurationHelperEulaUrl.getTermsAndConditionsUrl(getApplicationContext())));

        binding.privacyTextView.setOnClickListener(v -> launchUrl(tenantConfigurationHelperEulaUrl.getPrivacyPolicyUrl(getApplicationContext())));
    }

    public void onClickContinue() {
        // The age check runs first. For example, a restricted tenant with the age switch off gets
        // the age dialog and stops here, even if the terms switch is on.
        if (TenantConfig.hasEulaAndAgeRestriction() && !binding.agePermissionSwitch.isChecked()) {
            showDialog(getString(R.string.age_restriction), getString(R.string.alert_age_restriction));
            return;
        }

        // The terms switch is required for every tenant, whether or not the EULA text is shown.
        if (!binding.eulaSwitch.isChecked()) {
            showDialog(getString(R.string.terms_and_conditions), getString(R.string.alert_terms_and_conditions));
            return;
        }

        // Puts the RegisterFragment into base_settings_container through this fragment's child
        // fragment manager and passes the three values along as they are.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.base_settings_container, RegisterFragment.newInstance(countryCode, cellNumber, launchedFromOnboarding))
                .commit();
    }

    public void navigateToHomeView() {
        Intent homeActivity = new Intent(getContext(), HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK makes HomeActivity the root of a fresh task, so Back
        // cannot return to this flow.
        homeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeActivity);
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        CompositeSubscription getCompositeSubscription();

        void onFragmentInteraction(Uri uri);

        void showSkipLayout(boolean shouldShowSkip);
    }
}
