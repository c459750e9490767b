/*
 * Screen for confirming a phone number with the code sent by SMS. newInstance packs the number,
 * credentials, onboarding flag and tab into arguments, and onCreate unpacks them before it injects
 * a presenter bound to this fragment as its view. The confirm and resend buttons hand their input
 * to the presenter, which answers through the OtpView methods here: errors, progress dialog,
 * auto-filled code, auto-confirm and navigation home. The host activity must implement
 * OnFragmentInteractionListener, or attaching throws.
 */
package za.co.immedia.alchemy.ui.register;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentOtpBinding;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.OtpModule;
import za.co.immedia.alchemy.di.interfaces.DaggerOtpComponent;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.register.interfaces.OtpPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.OtpView;
import za.co.immedia.alchemy.utils.TenantConfig;

/**
 * Takes the SMS code (typed in or read by the SMS retriever) for the number and signs the user in.
 */
public class OtpFragment extends BaseFragment implements OtpView {

    /**
     * Bundle keys that newInstance writes and onCreate reads; both sides must use the same
     * constant.
     */
    private static final String ARG_CELLPHONE_NUMBER = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.CELLPHONE_NUMBER";
    private static final String ARG_USERNAME = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.USERNAME";
    private static final String ARG_PASSWORD = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.PASSWORD";
    private static final String ARG_LAUNCHED_FROM_ONBOARDING = "za.co.immedia.alchemy.intent.argument.launched.from.onboarding";

    /**
     * Injected in onCreate, so it is null before that and must not be used in onAttach.
     */
    @Inject OtpPresenter mOtpPresenter;

    private FragmentOtpBinding binding;
    private OnFragmentInteractionListener mListener;
    private ProgressDialog mProgressDialog;
    /**
     * Handed to the presenter through getCompositeSubscription and unsubscribed in onDestroy.
     * After that, RxJava 1 unsubscribes anything added to it straight away, so late requests never
     * reach this view.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private String mPhoneNumberWithCountryCode;
    private String mUsername;
    private String mPassword;
    private boolean mLaunchedFromOnboarding;
    /**
     * Passed through unchanged to HomeActivity when sign-in succeeds.
     */
    private int mSelectedTabId;

    public OtpFragment() {
    }

    public static OtpFragment newInstance(String phoneNumberWithCountryCode, String username, String password,
                                          boolean launchedFromOnboarding, int selectedTabId) {
        Bundle args = new Bundle();
        args.putString(ARG_CELLPHONE_NUMBER, phoneNumberWithCountryCode);
        args.putString(ARG_USERNAME, username);
        args.putString(ARG_PASSWORD, password);
        args.putBoolean(ARG_LAUNCHED_FROM_ONBOARDING, launchedFromOnboarding);
        // The tab is stored under LoginActivity.SELECTED_TAB, the same key navigateToHomeView
        // later puts on the HomeActivity intent.
        args.putInt(LoginActivity.SELECTED_TAB, selectedTabId);
        OtpFragment fragment = new OtpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment is built with the empty constructor,
        // the fields stay null, false and 0.
        if (getArguments() != null) {
            mPhoneNumberWithCountryCode = getArguments().getString(ARG_CELLPHONE_NUMBER);
            mUsername = getArguments().getString(ARG_USERNAME);
            mPassword = getArguments().getString(ARG_PASSWORD);
            mLaunchedFromOnboarding = getArguments().getBoolean(ARG_LAUNCHED_FROM_ONBOARDING, false);
            mSelectedTabId = getArguments().getInt(LoginActivity.SELECTED_TAB, 0);
        }

        // Injection runs after the arguments are read, and OtpModule gets this fragment as the
        // presenter's view.
        DaggerOtpComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getActivity()))
                .alchemyGloballabsModule(new AlchemyGloballabsModule(getContext()))
                .otpModule(new OtpModule(this, getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOtpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mListener is set in onAttach, which runs before onViewCreated, so it is not null here.
        mListener.showSkipLayout(true);

        binding.confirmButton.setOnClickListener(v -> {
            // Clears any earlier validation message before the next submission is checked.
            binding.otpInputLayout.setError(null);
            // A null Editable becomes an empty string, and surrounding spaces are trimmed, so "
            // 1234 " is sent as "1234".
            String otp = binding.otpEditText.getText() != null ? binding.otpEditText.getText().toString().trim() : "";
            mOtpPresenter.handleOtpSubmission(mPhoneNumberWithCountryCode, otp,
                    App.getDeviceServiceType(getContext()), mLaunchedFromOnboarding);
        });

        binding.resendOtpTextView.setOnClickListener(v -> {
            // The dialog is shown before either request and is closed later through
            // dismissProgressDialog.
            showProgressDialog();
            // Only a GlobalLabs tenant with a non-empty username resends by repeating the
            // registration with username, password and number. Every other case, including a null
            // username, asks for a plain new OTP.
            if (TenantConfig.isGlobalLabsTenant() && !TextUtils.isEmpty(mUsername)) {
                mOtpPresenter.requestCreateGlobalLabsUserRegistration(mUsername, mPassword, mPhoneNumberWithCountryCode);
            } else {
                mOtpPresenter.requestNewOtp(mPhoneNumberWithCountryCode);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the presenter on every return to the screen.
        mOtpPresenter.onResume();
    }

    @Override
    public void onDestroy() {
        // Tears down in this order: the presenter first, then pending subscriptions, then any
        // dialog still showing.
        super.onDestroy();
        mOtpPresenter.onDestroy();
        mCompositeSubscription.unsubscribe();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    @Override
    public void setOtpValidationError(String message) {
        binding.otpInputLayout.setErrorEnabled(true);
        binding.otpInputLayout.setError(message);
    }

    @Override
    public void setOTP(String otp) {
        binding.otpEditText.setText(otp);
    }

    @Override
    public void clickConfirm() {
        // performClick runs the same listener as a tap, so a code filled in from the SMS follows
        // the same submission path.
        binding.confirmButton.performClick();
    }

    @Override
    public void showProgressDialog() {
        // The dialog is built once, lazily, and reused; touching outside it does not cancel it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext(), R.style.CircularProgressDialogFabrik);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage(getString(R.string.please_wait));
        }
        // Shows only while attached to a live activity, since showing a dialog over a finishing
        // activity can fail.
        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Fragment.getString needs an attached context and throws without one, so errors that
        // arrive after detaching are dropped.
        if (!isAdded()) {
            return;
        }
        // A null or empty exception message falls back to the general error text.
        showDialog(getString(R.string.error),
                !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : getString(R.string.error_general));
    }

    @Override
    public void navigateToHomeView() {
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra(LoginActivity.SELECTED_TAB, mSelectedTabId);
        // NEW_TASK with CLEAR_TASK starts Home as the only activity, so back cannot return to the
        // OTP or login screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Host contract: showSkipLayout(true) is called each time the view is created.
     */
    public interface OnFragmentInteractionListener {
        void showSkipLayout(boolean shouldShowSkip);
    }
}
