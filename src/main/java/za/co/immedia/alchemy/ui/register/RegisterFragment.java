/*
 * Collects a new user's name, an email that the tenant marks as required or optional, and
 * tenant-defined profile fields, then hands registration to the injected RegisterPresenter. The
 * country code and cell number arrive as arguments built by newInstance. onCreate injects the
 * dependencies, and onViewCreated wires the listeners and asks the presenter for profile fields,
 * which come back through setProfileFields into ProfileAdapter. The continue button checks the
 * email, age and EULA switches before asking the presenter about the number's registration status.
 * registerUser validates everything again, including required adapter fields, before calling the
 * presenter. Rx subscriptions belong to the host activity and are reached through
 * OnFragmentInteractionListener.
 */
package za.co.immedia.alchemy.ui.register;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.ProfileAdapter;
import za.co.immedia.alchemy.databinding.FragmentRegisterBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.RegisterModule;
import za.co.immedia.alchemy.di.interfaces.DaggerRegisterComponent;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.components.CustomDialog;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterView;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.helperkit.utils.Settings;

public class RegisterFragment extends BaseFragment implements RegisterView, ProfileAdapter.OnFieldChangedListener {

    /**
     * Only the middle part of the key built by getHasSeenOnboardingKey.
     */
    private static final String PREFERENCES_HAS_SEEN_ONBOARDING = "preferences.has.seen.onboarding";

    /**
     * newInstance stores the plain concatenation of country code and cell number under this key;
     * nothing in this class reads it back.
     */
    public static final String ARG_EXTRA_CELLPHONE_NUMBER_WITH_COUNTRY_CODE = "za.co.immedia.alchemy.ui.register.RegisterFragment.extra.CELLPHONE_NUMBER_WITH_COUNTRY_CODE";
    public static final String ARG_EXTRA_COUNTRY_CODE = "za.co.immedia.alchemy.ui.register.RegisterFragment.extra.COUNTRY_CODE";
    public static final String ARG_EXTRA_CELL_NUMBER = "za.co.immedia.alchemy.ui.register.RegisterFragment.extra.CELL_NUMBER";

    private FragmentRegisterBinding binding;

    @Inject
    RegisterPresenter mRegisterPresenter;

    @Inject
    ProfileAdapter mProfileAdapter;

    private OnFragmentInteractionListener mListener;
    private boolean mLaunchedFromOnboarding;

    private ProgressDialog progressBar;

    private String mCountryCode = null;
    private String mCellNumber = null;


    public RegisterFragment() {
    }


    /**
     * The combined argument is string concatenation: country code "27" with cell "123" gives
     * "27123", and a null part becomes the text "null".
     */
    public static RegisterFragment newInstance(String countryCode, String cellNumber, boolean launchOnboarding) {
        Bundle args = new Bundle();
        // This key is a literal, not a constant; getFragmentArguments reads the same literal, so
        // both places must change together.
        args.putBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", launchOnboarding);
        args.putString(ARG_EXTRA_COUNTRY_CODE, countryCode);
        args.putString(ARG_EXTRA_CELL_NUMBER, cellNumber);
        args.putString(ARG_EXTRA_CELLPHONE_NUMBER_WITH_COUNTRY_CODE, countryCode + cellNumber);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so mListener is already set when changeTitle is called
        // below.
        getFragmentArguments();
        // Builds the component from the app-wide component, an activity-bound AlchemyModule and a
        // RegisterModule given this fragment. inject() then fills mRegisterPresenter,
        // mProfileAdapter and the base-class fields listed in RegisterFragment_MembersInjector.
        DaggerRegisterComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getActivity()))
                .registerModule(new RegisterModule(this))
                .build().inject(this);

        mListener.changeTitle(getString(R.string.title_complete_profile));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later view access goes through binding, so the methods that touch it need
        // onCreateView to have run first.
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    /**
     * Without arguments the fields keep their defaults: the flag stays false and both codes stay
     * null, and those nulls are passed on to the presenter calls.
     */
    private void getFragmentArguments() {
        if (getArguments() != null) {
            mLaunchedFromOnboarding = getArguments().getBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false);
            mCountryCode = getArguments().getString(ARG_EXTRA_COUNTRY_CODE);
            mCellNumber = getArguments().getString(ARG_EXTRA_CELL_NUMBER);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getFragmentArguments();
        // Sends one of two screen events, chosen by the onboarding flag; nothing is sent if no
        // tracker was injected.
        if (analyticsTracker != null) {
            if(mLaunchedFromOnboarding) {
                analyticsTracker.sendScreenOnboardingConnectRegister();
            } else {
                analyticsTracker.sendScreenRegistration();
            }
        }
        // The listener is registered before the fetch so that field changes from the adapter reach
        // onFieldChanged.
        mProfileAdapter.setOnFieldChangedListener(this);
        // The fetch runs on the activity's subscription, and its result arrives through
        // setProfileFields.
        mRegisterPresenter.fetchProfileFields(getCompositeSubscription());
        setupUsernameField();
        setupEmailField();
        setupContinueButton();


        // When the tenant has no EULA or age restriction, both controls are hidden, and the
        // continue button then skips its age check.
        if (TenantConfig.hasEulaAndAgeRestriction()){
            binding.eulaTextView.setMovementMethod(LinkMovementMethod.getInstance());
            binding.eulaTextView.setOnClickListener(v ->
                    launchUrl(tenantConfigurationHelperEulaUrl.getEulaUrl(getApplicationContext()), R.string.eula));
        } else {
            binding.eulaTextView.setVisibility(View.GONE);
            binding.agePermissionLayout.setVisibility(View.GONE);
        }

        binding.termsTextView.setOnClickListener(v ->
                launchUrl(tenantConfigurationHelperEulaUrl.getTermsAndConditionsUrl(getApplicationContext()), R.string.terms_and_conditions));

        binding.privacyTextView.setOnClickListener(v ->
                launchUrl(tenantConfigurationHelperEulaUrl.getPrivacyPolicyUrl(getApplicationContext()), R.string.privacy_policy));

        binding.communityStandardsTextView.setOnClickListener(v ->
                launchUrl(tenantConfigurationHelperEulaUrl.getCommunityGuidelinesUrl(getApplicationContext()), R.string.policy_update_view_community));

        // NEW_TASK together with CLEAR_TASK leaves HomeActivity as the only activity in the task,
        // so Back does not return to registration.
        binding.updateProfileLaterTextView.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mProfileAdapter);
        // The RecyclerView stops taking part in nested scrolling with its parent.
        binding.recyclerView.setNestedScrollingEnabled(false);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time, because later callbacks cast nothing and call mListener
        // directly.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, getCompositeSubscription cannot be used because mListener is null.
        mListener = null;
    }

    /**
     * The name is validated on every keystroke through the watcher and again when the field loses
     * focus.
     */
    private void setupUsernameField() {
        binding.usernameEditText.addTextChangedListener(new CustomRegisterTextWatcher(binding.usernameEditText));
        binding.usernameEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) {
                validateFullName(((EditText) v).getEditableText().toString());
            }
        });
    }

    private void setupEmailField() {
        // The hint is changed only when the email is mandatory; otherwise the layout keeps its
        // default hint.
        if(emailRequired()) {
            binding.emailInputLayout.setHint(R.string.hint_email);
        }
        binding.emailInputLayout.setEndIconOnClickListener(view -> {
            // The end icon explains why an email is asked for, with a mandatory or optional
            // message chosen by the same tenant setting.
            int messageId = emailRequired() ? R.string.email_required_mandatory_message: R.string.email_required_optional_message;
            showAlertDialog(getString(R.string.title_why_email), getString(messageId));
        });
        binding.emailEditText.addTextChangedListener(new CustomRegisterTextWatcher(binding.emailEditText));
        binding.emailEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) {
                validateEmailAddress(binding.emailEditText.getEditableText().toString());
            }
        });

    }

    /**
     * Checks run in this order: the email, only when required; the age switch, only for tenants
     * with the restriction; then the EULA switch. For example, with the restriction on, age
     * checked and EULA unchecked, the terms dialog appears. When every check passes, and the
     * tenant is not the one isGlobalLabsTenant flags, the presenter is asked for the number's
     * registration status.
     */
    private void setupContinueButton() {
        binding.continueButton.setOnClickListener(v -> {
            if(emailRequired()) {
                if (!validateEmailAddress(binding.emailEditText.getEditableText().toString())) {
                    binding.emailInputLayout.setError(getString(R.string.email_validation_message));
                    return;
                }
            }
            if (!(TenantConfig.hasEulaAndAgeRestriction()) || binding.agePermissionSwitch.isChecked()) {
                if(binding.eulaSwitch.isChecked()) {
                    if(!TenantConfig.isGlobalLabsTenant()) {
                        String deviceServiceType = App.getDeviceServiceType(getContext());
                        mRegisterPresenter.requestCellphoneNumberRegistrationStatus(mCountryCode, mCellNumber, deviceServiceType);
                    }

                }else {
                    showDialog(getString(R.string.terms_and_service), getString(R.string.alert_terms_and_conditions));
                }
            } else {
                showDialog(getString(R.string.age_restriction), getString(R.string.alert_age_restriction));
            }
        });
    }

    /**
     * Runs through the RegisterView interface and performs the final validation before submitting.
     */
    @Override
    public void registerUser() {

        // Both validations run before the && below, so each field shows its own error even when
        // the other one fails.
        boolean validFullName = validateFullName(binding.usernameEditText.getEditableText().toString());
        boolean validEmail = validateEmailAddress(binding.emailEditText.getEditableText().toString());

        if (validEmail && validFullName) {
            // A blank email is sent as null, not "", so the presenter can tell that no email was
            // given.
            String email = !TextUtils.isEmpty(binding.emailEditText.getText())  ? binding.emailEditText.getEditableText().toString() : null;
            if(requiredFieldsPopulated()) {
                mRegisterPresenter.registerUser(binding.usernameEditText.getEditableText().toString(), email, mCountryCode, mCellNumber, mProfileAdapter.getProfileFieldItems());
                // Hides the options menu after submitting; onFieldChanged is what turns it on
                // again.
                setMenuVisibility(false);
            } else {
                Toast.makeText(getApplicationContext(), "Required field should not be empty", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Only an empty string fails. Whitespace such as "  " passes because isEmpty does not trim.
     * The input layout's error state is updated either way.
     */
    @Override
    public boolean validateFullName(String fullName) {
        boolean fullNameValidated = false;

        if (fullName.isEmpty()) {
            binding.usernameInputLayout.setErrorEnabled(true);
            binding.usernameInputLayout.setError(getString(R.string.name_validation_message));
        } else {
            binding.usernameInputLayout.setErrorEnabled(false);
            binding.usernameInputLayout.setError(null);
            // The child at index 1 is hidden only when the layout has exactly two children;
            // validateEmailAddress does the same for its layout.
            if(binding.usernameInputLayout.getChildCount() == 2) {
                binding.usernameInputLayout.getChildAt(1).setVisibility(View.GONE);
            }
            fullNameValidated = true;
        }

        return fullNameValidated;
    }

    private boolean emailRequired() {
        return TenantConfig.isEmailRequired();
    }

    @Override
    public boolean validateEmailAddress(String email) {

        if((emailRequired() && (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()))) {
            binding.emailInputLayout.setErrorEnabled(true);
            binding.emailInputLayout.setError(getString(R.string.email_validation_message));
            return false;
        }
        binding.emailInputLayout.setErrorEnabled(false);
        binding.emailInputLayout.setError(null);
        if(binding.emailInputLayout.getChildCount() == 2) {
            binding.emailInputLayout.getChildAt(1).setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public void showProgressDialog() {
        // The dialog is created once, on first use, and reused by later calls.
        if (progressBar == null) {
            progressBar = new ProgressDialog(getContext(), R.style.CircularProgressDialogFabrik);
            progressBar.setCanceledOnTouchOutside(false);
            progressBar.setMessage(getString(R.string.please_wait));
        }
        // The dialog is shown only while the fragment is added and the activity is not finishing,
        // because showing a dialog on a finishing window throws.
        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            progressBar.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        progressBar.hide();
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Uses the host's subscription, so this needs an attached fragment.
        return mListener.getCompositeSubscription();
    }

    @Override
    public void showAlertDialog(String title, CharSequence message) {
        // The positive button dismisses the dialog it belongs to.
        CustomDialog.newBuilder(getActivity())
                .setTitle(title)
                .setMessage(message.toString())
                .setPositiveButton(R.string.okay, DialogFragment::dismiss)
                .show();
    }

    @Override
    public void navigateToOtpView(String phoneNumberWithCountryCode) {
        if(analyticsTracker != null) {
            analyticsTracker.sendEventOnboardingCompleteConnect();
        }
        // The full number from the presenter goes to OtpActivity under its own extra key.
        Intent intent = new Intent(getActivity(), OtpActivity.class);
        intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.CELLPHONE_NUMBER", phoneNumberWithCountryCode);
        startActivity(intent);
    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        // getString requires an attached fragment, so errors that arrive after detach are dropped.
        if (!isAdded()) {
            return;
        }
        String title = getString(R.string.error);
        String defaultMessage = getString(R.string.error_general);
        // The exception's own message is used when it is non-empty; otherwise the generic error
        // text is shown.
        showDialog(title, !TextUtils.isEmpty(throwable.getMessage())?throwable.getMessage():defaultMessage);
    }

    @Override
    public void setProfileFields(List<ProfileFieldItem> profileFields) {
        mProfileAdapter.setProfileFieldItems(profileFields);
    }

    @Override
    public void setOnboardingSeend(boolean isOnboardingSeen) {
        Settings settings = new Settings(App.getAppContext());
        settings.setBoolean(getHasSeenOnboardingKey(), false);
    }

    private String getHasSeenOnboardingKey() {
        // The key is three dot-joined parts with the onboarding constant in the middle.
        return String.format("%s.%s.%s", "com.magic828.magic828", PREFERENCES_HAS_SEEN_ONBOARDING, "3.13.213");
    }

    @Override
    public void onSpinnerSelected(String name) {
    }

    /**
     * The adapter reports whether submission should be possible, and this mirrors it in the
     * options menu's visibility.
     */
    @Override
    public void onFieldChanged(boolean shouldEnable) {
        setMenuVisibility(shouldEnable);
    }

    /**
     * Returns false at the first required item whose value is null, "" or "-1". A null item list
     * counts as populated and returns true.
     */
    private boolean requiredFieldsPopulated() {
        if(mProfileAdapter.getProfileFieldItems() != null) {
            for(ProfileFieldItem item: mProfileAdapter.getProfileFieldItems()) {
                if(item.isRequired() && ((item.getValue() == null || item.getValue().equalsIgnoreCase("")) || (item.getValue().equalsIgnoreCase("-1")))) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Inner (non-static) class so that it can call the fragment's validation methods. One instance
     * is attached to each of the two edit texts.
     */
    class CustomRegisterTextWatcher implements TextWatcher {

        EditText mEditText;

        CustomRegisterTextWatcher(EditText editText) {
            mEditText = editText;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The view id decides which validator runs; any other id is ignored.
            switch (mEditText.getId()) {
                case R.id.email_edit_text:
                    validateEmailAddress(mEditText.getEditableText().toString());
                    break;
                case R.id.username_edit_text:
                    validateFullName(mEditText.getEditableText().toString());
                    break;
            }
        }

        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * The host activity must implement this. It supplies the toolbar title and the shared
     * subscription that this fragment's presenter work runs on.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        void changeTitle(String title);
        CompositeSubscription getCompositeSubscription();
    }

}
