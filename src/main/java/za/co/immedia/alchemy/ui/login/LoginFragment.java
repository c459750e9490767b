/*
 * Hosts the login screen: it collects a phone number, plus a username and password for the Global
 * Labs tenant, checks them with libphonenumber and hands the request to an injected
 * LoginPresenter. The lifecycle sets things up in order. onAttach stores the host activity as the
 * listener, onCreate runs Dagger injection and reads the arguments, and onViewCreated wires the
 * continue button and starts the presenter. The LoginView methods carry out view setup, progress
 * and error dialogs, and navigation to the OTP, register or home screens. The onboarding flag and
 * selected tab read from the arguments are passed on to each of those OTP and register screens.
 */
package za.co.immedia.alchemy.ui.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentLoginBinding;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.LoginModule;
import za.co.immedia.alchemy.di.interfaces.DaggerLoginComponent;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.components.CustomDialog;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.ui.login.interfaces.LoginView;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.ui.register.RegisterFragment;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.Utils;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.ui.SpanUtil;

/**
 * A simple {@link Fragment} subclass.
 */

public class LoginFragment extends BaseFragment implements LoginView {

  /**
   * Filled by the Dagger component built in onCreate, so it is null before onCreate and must not
   * be used from onAttach.
   */
  @Inject LoginPresenter mLoginPresenter;
  @Inject SettingsHelper mSettingsHelper;
  /**
   * Set in onAttach and cleared in onDetach; it is dereferenced without null checks, so those
   * calls must happen while the fragment is attached.
   */
  private OnFragmentInteractionListener mListener;
  /**
   * Created lazily on the first showProgressDialog and then reused; onDetach drops it so that a
   * new one is built for the next context.
   */
  private ProgressDialog mProgressBar;
  private AlertDialog mAlertDialog;
  /**
   * Copied from the arguments by getFragmentArguments; it picks the analytics screen and is passed
   * to the OTP and register screens.
   */
  private boolean mLaunchedFromOnboarding;
  private int selectedTabId;
  /**
   * Assigned in onCreateView; every view lookup goes through it, so view work must come after
   * onCreateView.
   */
  private FragmentLoginBinding binding;

  public LoginFragment() {
    // Required empty public constructor
  }

  /**
   * Stores both values in the arguments bundle, so they survive fragment recreation;
   * getFragmentArguments reads them back with the same keys.
   */
  public static LoginFragment newInstance(boolean launchedFromOnboarding, int seletedTabId) {
    LoginFragment fragment = new LoginFragment();

    final Bundle args = new Bundle();
    args.putBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", launchedFromOnboarding);
    args.putInt(LoginActivity.SELECTED_TAB, seletedTabId);

    fragment.setArguments(args);

    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    DaggerLoginComponent.builder()
        .alchemyComponent(App.getInstance().getComponent())
        .alchemyModule(new AlchemyModule(getActivity()))
        .alchemyGloballabsModule(new AlchemyGloballabsModule(getContext()))
        .loginModule(new LoginModule(this))
        .build()
        .inject(this);

    // Safe only because onAttach, which sets mListener, always runs before onCreate.
    mListener.changeTitle(getString(R.string.title_login));

    // This only reads the arguments into fields, so calling it again from onViewCreated is
    // harmless.
    getFragmentArguments();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    binding = FragmentLoginBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getFragmentArguments();
    binding.continueButton.setOnClickListener(v-> attemptLogin());
    // Stays null when there is no context; the presenter is still given the null value.
    String serviceType = null;
    if (getContext() != null) {
      serviceType = App.getDeviceServiceType(getContext());
      mSettingsHelper.setMobileServices(serviceType);
    }
    // The push token setup is requested before onLoginInit, so the service type is known before
    // login starts.
    mLoginPresenter.setPushToken(serviceType, getContext());
    mLoginPresenter.onLoginInit();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      // Fails at attach time, so the unchecked mListener calls later cannot hit a host of the
      // wrong type.
      throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
    if (mProgressBar != null) {
      // hide rather than dismiss, then the reference is dropped, so showProgressDialog builds a
      // fresh dialog after re-attach.
      mProgressBar.hide();
      mProgressBar = null;
    }

    if (mAlertDialog != null) {
      if (mAlertDialog.isShowing()) {
        mAlertDialog.dismiss();
      }
      mAlertDialog = null;
    }
  }

  /**
   * This interface must be implemented by activities that contain this
   * fragment to allow an interaction in this fragment to be communicated
   * to the activity and potentially other fragments contained in that
   * activity.
   */
  public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);

    void changeTitle(String title);

    void showSkipLayout(boolean visibility);

    CompositeSubscription getCompositeSubscription();
  }

  @Override public void onDestroy() {
    super.onDestroy();

    if (mProgressBar != null) {
      // Fragments get onDestroy before onDetach, so the dialog is still referenced here and is
      // dismissed to release its window.
      mProgressBar.dismiss();
    }
  }

  /**
   * Chooses the analytics screen from the onboarding flag and resets the country picker. It shows
   * the username and password fields only for the Global Labs tenant, each checked when it loses
   * focus. The phone field is checked on every keystroke and on focus loss.
   */
  private void initLoginView() {
    if (analyticsTracker != null) {
      if (mLaunchedFromOnboarding) {
        analyticsTracker.sendScreenOnboardingConnectLogin();
      } else {
        analyticsTracker.sendScreenLogin();
      }
    }
    // show toolbar's skip
    mListener.showSkipLayout(true);
    binding.countryCodePicker.resetToDefaultCountry();
    binding.countryCodePicker.setAutoDetectedCountry(true);

    if (TenantConfig.isGlobalLabsTenant()) {
      binding.usernameInputLayout.setVisibility(View.VISIBLE);
      binding.passwordInputLayout.setVisibility(View.VISIBLE);
      binding.usernameEditText.setOnFocusChangeListener((v, hasFocus) -> {
        if (!hasFocus)
          validateUsername();
      });
      binding.passwordEditText.setOnFocusChangeListener((v, hasFocus) -> {
        if (!hasFocus)
          validatePassword();
      });

    } else {
      binding.usernameInputLayout.setVisibility(View.GONE);
      binding.passwordInputLayout.setVisibility(View.GONE);
    }
    // Checking on each change means an error appears while the user types, not only on submit.
    binding.phoneEditText.addTextChangedListener(
        new CustomLoginTextWatcher(binding.phoneEditText));
    binding.phoneEditText.setOnFocusChangeListener((view, b) -> {
      if (!b) {
        validatePhoneNumber(binding.countryCodePicker.getSelectedCountryNameCode(), binding.phoneEditText.getEditableText().toString());
      }
    });

    // The end icon explains why a phone number is needed; its HTML text becomes a Spanned before
    // being shown.
    binding.phoneInputLayout.setEndIconOnClickListener(v -> {
      Spanned html = SpanUtil.htmlSpanned(getString(R.string.phone_motivation));
      showAlertDialog(getString(R.string.title_why_phone_number), html);
    });
  }

  /**
   * Returns false and shows an error when the field is empty. Otherwise it clears the error and
   * hides the layout's second child, which otherwise leaves space for the error.
   */
  public boolean validateUsername() {
    if (TextUtils.isEmpty(binding.usernameEditText.getEditableText().toString())) {
      binding.usernameInputLayout.setErrorEnabled(true);
      binding.usernameInputLayout.setError(getString(R.string.username_validation_message));
      return false;
    } else {
      binding.usernameInputLayout.setErrorEnabled(false);
      binding.usernameInputLayout.setError(null);
      if (binding.usernameInputLayout.getChildCount() == 2) {
        binding.usernameInputLayout.getChildAt(1).setVisibility(View.GONE);
      }
    }
    return true;
  }

  /**
   * Same rule as validateUsername, applied to the password field.
   */
  public boolean validatePassword() {
    if (TextUtils.isEmpty(binding.passwordEditText.getEditableText().toString())) {
      binding.passwordInputLayout.setErrorEnabled(true);
      binding.passwordInputLayout.setError(getString(R.string.password_validation_message));
      return false;
    } else {
      binding.passwordInputLayout.setErrorEnabled(false);
      binding.passwordInputLayout.setError(null);
      if (binding.passwordInputLayout.getChildCount() == 2) {
        binding.passwordInputLayout.getChildAt(1).setVisibility(View.GONE);
      }
    }
    return true;
  }

  /**
   * Empty input fails at once. Otherwise the number is parsed against the region code and counts
   * as valid only if it is valid for that region. A parse failure is logged and leaves isValid
   * false, so the error is shown.
   */
  @Override public boolean validatePhoneNumber(String isoCode, String cellPhoneNumber) {
    if (TextUtils.isEmpty(isoCode) || TextUtils.isEmpty(cellPhoneNumber)) {
      binding.phoneInputLayout.setErrorEnabled(true);
      binding.phoneInputLayout.setError(getString(R.string.cell_number_validation_message));
      return false;
    }

    // A new PhoneNumberUtil is created on every call, which means on every keystroke through the
    // text watcher.
    PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(getActivity());
    boolean isValid = false;
    try {
      Phonenumber.PhoneNumber no = phoneUtil.parse(cellPhoneNumber, isoCode);
      isValid = phoneUtil.isValidNumberForRegion(no, isoCode);
    } catch (NumberParseException ignored) {
      FileLog.e("Unable to parse phone number: {}", ignored.getMessage(), ignored);
    }

    if (!isValid) {
      binding.phoneInputLayout.setErrorEnabled(true);

      // getString needs an attached context; without one the error flag is set but no text is
      // shown.
      if (getContext() != null)
        binding.phoneInputLayout.setError(getString(R.string.label_validation_cellphone_number_invalid));
    } else {
      binding.phoneInputLayout.setErrorEnabled(false);
      binding.phoneInputLayout.setError(null);

      // The keyboard is hidden only when the valid number is exactly 9 characters long; a valid
      // number of any other length leaves it open.
      if (getContext() != null && binding.phoneEditText.getEditableText().toString().length() == 9) {
        Utils.hideKeyboard(requireActivity());
      }

      //workaround to prevent error message showing
      if (binding.phoneInputLayout.getChildCount() == 2) {
        binding.phoneInputLayout.getChildAt(1).setVisibility(View.GONE);
      }
    }
    return isValid;
  }


  @Override public void showProgressDialog() {
    // Built once with outside taps disabled, so the user cannot cancel it while a request runs.
    if (mProgressBar == null) {
      mProgressBar = new ProgressDialog(getContext(), R.style.CircularProgressDialogFabrik);
      mProgressBar.setCanceledOnTouchOutside(false);
      mProgressBar.setMessage(getString(R.string.please_wait));
    }
    mProgressBar.show();
  }

  @Override public void hideProgressDialog() {
    if (mProgressBar != null) {
      // hide keeps the instance, so the next showProgressDialog reuses it.
      mProgressBar.hide();
    }
  }

  @Override public CompositeSubscription getCompositeSubscription() {
    // Uses the host's subscription container, so subscriptions follow the activity's lifetime
    // rather than this fragment's.
    return mListener.getCompositeSubscription();
  }

  @Override public void showAlertDialog(String title, CharSequence message) {
    // The message is passed as plain text through toString, and the OK button just dismisses the
    // dialog.
    CustomDialog.newBuilder(getActivity())
        .setTitle(title)
        .setMessage(message.toString())
        .setPositiveButton(R.string.ok, DialogFragment::dismiss)
        .show();
  }

  /**
   * The username and password extras are added only for the Global Labs tenant. The onboarding
   * flag and tab are always forwarded so the OTP screen can return to the same place.
   */
  @Override public void navigateToOtpView(String fullNumber, String username, String password) {

    Intent intent = new Intent(getActivity(), OtpActivity.class);
    intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.CELLPHONE_NUMBER", fullNumber);
    if (TenantConfig.isGlobalLabsTenant()) {
      intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.USERNAME", username);
      intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.PASSWORD", password);
    }
    intent.putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding",
        mLaunchedFromOnboarding);
    intent.putExtra(LoginActivity.SELECTED_TAB, selectedTabId);
    startActivity(intent);
  }

  /**
   * Overload without credentials; otherwise it builds the same intent as the three-argument
   * version.
   */
  @Override public void navigateToOtpView(String fullNumber) {

    Intent intent = new Intent(getActivity(), OtpActivity.class);
    intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.CELLPHONE_NUMBER", fullNumber);
    intent.putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding",
        mLaunchedFromOnboarding);
    intent.putExtra(LoginActivity.SELECTED_TAB, selectedTabId);
    startActivity(intent);
  }

  @Override public void navigateToTermsAndCondition() {

  }

  @Override public void navigateToHomeView() {
    Intent intent = new Intent(getContext(), HomeActivity.class);
    // NEW_TASK with CLEAR_TASK removes the login task, so Back from home does not return here;
    // finish also closes the current activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
        Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  @Override
  public void navigateToRegisterView(String countryCode, String cellphoneNumber) {

    // hide toolbar's skip
    mListener.showSkipLayout(false);

    FragmentManager fm = getActivity().getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    Fragment fragment =
        RegisterFragment.newInstance(countryCode, cellphoneNumber, mLaunchedFromOnboarding);
    // Replaces the container without adding to the back stack, so Back does not reopen this
    // fragment.
    fragmentTransaction.replace(R.id.base_settings_container, fragment);
    fragmentTransaction.commit();
  }

  @Override
  public void showErrorMessage(Throwable throwable) {

    // Validate that this fragment is still added prior to launching the dialog.
    if (!isAdded()) {
      return;
    }

    String title = getString(R.string.error);
    // A null or empty throwable message falls back to the general error text.
    String message =
        !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : getString(
            R.string.error_general);
    showDialog(title, message);
  }

  @Override public void setupLoginView() {
    initLoginView();
  }

  /**
   * Missing arguments leave the defaults false and tab 0; values that are present overwrite the
   * fields.
   */
  private void getFragmentArguments() {
    if (getArguments() != null) {
      mLaunchedFromOnboarding = getArguments().getBoolean(
          "za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false);
      selectedTabId = getArguments().getInt(LoginActivity.SELECTED_TAB, 0);
    }
  }

  /**
   * For Global Labs the username is checked first, and the || short-circuit means the password
   * error appears only once the username is filled. The phone number is checked last, and only a
   * valid one sends a request to the presenter.
   */
  public void attemptLogin() {
    String cellPhoneNumber = binding.phoneEditText.getEditableText().toString();
    String isoCode = binding.countryCodePicker.getSelectedCountryNameCode();

    if (TenantConfig.isGlobalLabsTenant()) {

      if (!validateUsername() || !validatePassword()) {
        return;
      }
    }

    if (validatePhoneNumber(isoCode, cellPhoneNumber)) {
      if (TenantConfig.isGlobalLabsTenant()) {
        String username = binding.usernameEditText.getEditableText().toString();
        String password = binding.passwordEditText.getEditableText().toString();
        // The country code and the typed digits are joined with no separator, so code "1" with
        // input "5550100" gives "15550100".
        mLoginPresenter.requestCreateGlobalLabsUserRegistration(username, password, binding.countryCodePicker.getSelectedCountryCode() + cellPhoneNumber);
      } else {
        String serviceType = App.getDeviceServiceType(getContext());
        // Other tenants send the country code and number separately, together with the device
        // service type.
        mLoginPresenter.requestCellphoneNumberRegistrationStatus(binding.countryCodePicker.getSelectedCountryCode(),
            binding.phoneEditText.getEditableText().toString(), serviceType);
      }
    }
  }

  /**
   * Checks the phone number on each text change. It holds the EditText it was created for so it
   * can confirm that field's id first.
   */
  class CustomLoginTextWatcher implements TextWatcher {
    private final EditText editText;

    CustomLoginTextWatcher(EditText editText) {
      this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // validate the phone number as it is typed
      if (editText.getId() == R.id.phone_edit_text) {
        // Reads the current text from the binding rather than from the CharSequence passed in.
        String cell = binding.phoneEditText.getEditableText().toString();
        validatePhoneNumber(binding.countryCodePicker.getSelectedCountryNameCode(), cell);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
      // do nothing
    }
  }
}
