/*
 * Drives the one-time-code screen. A submitted code is checked for length and exchanged through
 * the OTP interactor for tokens, which are saved as the user. The profile is then fetched and
 * copied onto that stored user, after which the view navigates home and the device is registered
 * for push. Results return through listener callbacks, and every request is tied to the view's
 * composite subscription. onResume starts the SMS retriever and, once it starts, registers a
 * receiver that pulls a six-digit code from the message and confirms it after a short delay;
 * onDestroy unregisters that receiver only when the registration flag is set.
 */
package za.co.immedia.alchemy.ui.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.OtpInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.CreateDeviceOnFinishedListener;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.ui.login.listeners.OnCreateGlobaLabsUserlistener;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.register.interfaces.OtpPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.OtpView;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitOtpFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.StartSMSListenerListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.AccessTokenResponse;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.utils.Settings;

public class OtpPresenterImpl implements OtpPresenter {

    private static final String PREFERENCES_HAS_SEEN_ONBOARDING = "preferences.has.seen.onboarding";

    private final OtpView mOtpView;
    private final OtpInteractor mOtpInteractor;
    private final DeviceInteractor mDeviceInteractor;
    private final UserAccountInteractor mUserAccountInteractor;
    private final Context context;
    private final String TAG = getClass().getSimpleName();

    /**
     * Assigned by the members injector after construction, so it stays null until injection has
     * run; the constructor never sets it.
     */
    @Inject
    SettingsHelper mSettingsHelper;

    /**
     * Becomes true only after the retriever reports a successful start and the receiver has been
     * registered. onDestroy reads it so that it does not unregister a receiver that was never
     * registered.
     */
    private boolean isReceiverRegistered;

    /**
     * Constructor
     *
     * @param otpView                    The otp view
     * @param otpInteractor              The otp interactor
     * @param deviceInteractor           The device interactor
     * @param userAccountInteractor      The user account interactor
     * @param context                    The context used to register the SMS receiver
     */
    public OtpPresenterImpl(
            OtpView otpView,
            OtpInteractor otpInteractor,
            DeviceInteractor deviceInteractor,
            UserAccountInteractor userAccountInteractor,
            Context context) {
        this.mOtpView = otpView;
        this.mOtpInteractor = otpInteractor;
        this.mDeviceInteractor = deviceInteractor;
        this.mUserAccountInteractor = userAccountInteractor;
        this.context = context;
    }

    @Override
    public void handleOtpSubmission(
            String phoneNumberWithCountryCode,
            String otp,
            String deviceType,
            boolean launchedFromOnboarding
    ) {
        // Only the length is checked, so any six or more characters pass and anything shorter is
        // rejected without a request. The isEmpty test is already covered by the length test, and
        // a null otp would throw here.
        if (otp.isEmpty() || (otp.length() < 6)) {
            mOtpView.setOtpValidationError("Please enter a valid token.");

        } else {

            // This dialog is closed on each error path, and on profile success only when a stored
            // user exists.
            mOtpView.showProgressDialog();

            mOtpInteractor.submitOtp(mOtpView.getCompositeSubscription(), phoneNumberWithCountryCode, otp, new OnSubmitOtpFinishedListener() {

                @Override
                public void onSuccess(AccessTokenResponse accessTokenResponse) {

                    // The token-only user is saved first because the profile callback below reads
                    // it back through getUser and adds the profile fields to it.
                    ApplicationUser user = new ApplicationUser(
                            accessTokenResponse.accessToken,
                            accessTokenResponse.refreshToken,
                            accessTokenResponse.expiresIn);

                    /**
                     * Set user for device
                     */
                    mUserAccountInteractor.updateUser(user);

                    /**
                     * Update the user profile
                     */
                    mOtpInteractor.fetchCurrentUser(mOtpView.getCompositeSubscription(), accessTokenResponse.accessToken, null, new OnFetchProfileListener() {

                        // The profile is merged into the user re-read from the interactor, so the
                        // tokens saved above stay alongside the profile fields when it is written
                        // back.
                        @Override
                        public void onSuccess(UserResponse profileResponse) {

                            /**
                             * Retrieve updated user
                             */
                            ApplicationUser applicationUser = mUserAccountInteractor.getUser();

                            if (applicationUser != null) {

                                /**
                                 * Update user with profile response
                                 */
                                applicationUser.id = profileResponse.id;
                                applicationUser.email = profileResponse.email;
                                applicationUser.fullName = profileResponse.fullName;
                                applicationUser.phoneNumber = profileResponse.phoneNumber;
                                applicationUser.emailVerified = profileResponse.emailVerified;
                                // The country code is taken from the profile's phoneNumberPrefix
                                // field.
                                applicationUser.countryCode = profileResponse.phoneNumberPrefix;
                                applicationUser.profileImageUrl = profileResponse.profileImageUrl;

                                applicationUser.userState = profileResponse.userState;
                                applicationUser.allowedNumberOfDevices = profileResponse.allowedNumberOfDevices;
                                applicationUser.isDeviceVerified = profileResponse.isDeviceVerified;
                                applicationUser.isUserCompliantWithDeviceCountLimits = profileResponse.isUserCompliantWithDeviceCountLimits;
                                applicationUser.numberOfDevices = profileResponse.numberOfDevices;
                                applicationUser.isEmailVerified = profileResponse.isEmailVerified;

                                /**
                                 * Update application user
                                 */
                                mUserAccountInteractor.updateUser(applicationUser);

                                // The dialog is dismissed before navigation so that it is not left
                                // over the next screen.
                                mOtpView.dismissProgressDialog();

                                if (applicationUser.isEmailVerified != null && applicationUser.isEmailVerified) {
                                    if (applicationUser.isUserCompliantWithDeviceCountLimits != null && applicationUser.isUserCompliantWithDeviceCountLimits) {
                                    } else {
                                    }
                                }

                                // Navigation comes before push registration. Registration runs
                                // with no dialog, and its failure is only logged.
                                mOtpView.navigateToHomeView();

                                /**
                                 * Add the device to the application repository
                                 */
                                registerDeviceForPush(deviceType);
                            }
                        }

                        // On this failure the token-only user from the first updateUser call stays
                        // saved.
                        @Override
                        public void onError(Throwable t) {
                            mOtpView.dismissProgressDialog();
                            mOtpView.onError(t);
                        }

                    });
                }

                @Override
                public void onError(Throwable t) {
                    mOtpView.dismissProgressDialog();
                    mOtpView.onError(t);
                }
            });
        }
    }

    /**
     * No dialog is shown in this method; both callbacks only dismiss one.
     */
    @Override
    public void requestNewOtp(String phoneNumberWithCountryCode) {
        mOtpInteractor.requestOtp(mOtpView.getCompositeSubscription(), phoneNumberWithCountryCode, new OnRequestOtpFinishedListener() {

            @Override
            public void onError(Throwable t) {
                mOtpView.dismissProgressDialog();
                mOtpView.onError(t);
            }

            @Override
            public void onSuccess() {
                mOtpView.dismissProgressDialog();
            }
        });
    }

    /**
     * On failure the exception message is shown as the code field's validation error, not passed
     * to the view's onError.
     */
    @Override
    public void requestCreateGlobalLabsUserRegistration(String username, String password, String phoneNumberWithCountryCode) {
        mOtpInteractor.submitGlobalLabsUserCreation(
                mOtpView.getCompositeSubscription(),
                username, password, phoneNumberWithCountryCode, new OnCreateGlobaLabsUserlistener() {
            @Override
            public void onSuccess() {
                mOtpView.dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mOtpView.dismissProgressDialog();
                mOtpView.setOtpValidationError(e.getMessage());
            }
        });
    }

    /**
     * The push token comes from the user account interactor first and from saved settings second.
     * If neither holds one, the method returns without registering the device.
     */
    @Override
    public void registerDeviceForPush(String deviceType) {
        String pushToken = mUserAccountInteractor.getPushToken();

        // TextUtils.isEmpty already returns true for null, so the null test adds nothing; both a
        // missing token and an empty one lead to the fallback.
        if(TextUtils.isEmpty(pushToken) || pushToken == null){
            // A new SettingsHelper is built here from the presenter's context, separate from the
            // injected field.
            pushToken = new SettingsHelper(context, new Gson()).getPushToken();
            if(TextUtils.isEmpty(pushToken)) return;
        }

        mDeviceInteractor.addDevice(pushToken, deviceType, new CreateDeviceOnFinishedListener() {

            @Override
            public void onError(Throwable throwable) {
                Timber.e("onError: %s", throwable.getMessage());
            }

            // Only the registration id from the response is kept, stored through the user account
            // interactor.
            @Override
            public void onSuccess(DeviceIdResponse deviceIdResponse) {

                // Update devices
                mUserAccountInteractor.updateDeviceRegistrationId(deviceIdResponse.registrationId);
            }
        });
    }

    /**
     * This runs on every resume, so the retriever is started again each time the screen returns.
     */
    @Override
    public void onResume() {
        Timber.i("onResume");
        startSMSListener();
    }

    /**
     * The receiver is registered only after the retriever has started. It is registered with the
     * retriever's send permission, so only broadcasts from a sender holding that permission are
     * delivered.
     */
    private void startSMSListener() {

        mOtpInteractor.startSMSListener(mOtpView.getCompositeSubscription(), new StartSMSListenerListener() {
            @Override
            public void onSuccess() {
                Timber.i("SMS listener started");
                context.registerReceiver(receiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null);
                isReceiverRegistered = true;
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                isReceiverRegistered = false;
                Timber.e("Could not start sms Listener Error: %s", throwable.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        Timber.i("onDestroy");

        // Exceptions from unregistering are caught and printed, so teardown continues even if the
        // receiver was already removed.
        if(context != null) {
            if(isReceiverRegistered) {
                try {
                    context.unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles retriever broadcasts only; intents with any other action are ignored. Each success
     * fills in the code and schedules a confirm click on the main thread.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                // A missing status maps to -1, which matches neither case and so reaches the
                // default branch.
                switch(status!=null ? status.getStatusCode() : -1) {
                    case CommonStatusCodes.SUCCESS:
                        // Get SMS message contents
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        Timber.i("Status success OTP received");
                        // If no six-digit run is found, the view receives an empty string and the
                        // delayed confirm still fires.
                        mOtpView.setOTP(extractOTP(message));
                        // Confirm automatically shortly after the code is filled in
                        mOtpView.getCompositeSubscription().add(Observable.timer(500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(time -> mOtpView.clickConfirm()));
                        break;
                    // The retriever has stopped waiting. Nothing restarts it here; that happens on
                    // the next onResume.
                    case CommonStatusCodes.TIMEOUT:
                        Timber.i("Timed out");
                        break;
                    // This branch is also reached for any other non-null status code, although the
                    // log text says null.
                    default:
                        Timber.i("Status is null");
                        break;
                }
            }
        }
    };

    /**
     * Reads the flag from Settings on the application context and returns false when the key is
     * absent.
     */
    private boolean getHasBeenOnboarded() {
        return new Settings(App.AppContext).getBoolean(getHasSeenOnboardingKey(), false);
    }

    /**
     * The key joins the bundle id, the preference name and the version name with dots, as in
     * "<bundle>.preferences.has.seen.onboarding.<version>". A different version name therefore
     * gives a different key, and a flag stored under the old key is not found.
     */
    private String getHasSeenOnboardingKey() {
        String appBundleId = "com.magic828.magic828";
        String versionName = "3.13.213";
        String key = PREFERENCES_HAS_SEEN_ONBOARDING;
        return String.format("%s.%s.%s", appBundleId, key, versionName);
    }

    /**
     * Returns the first run of six digits. "Code 12345678" yields "123456", a message with no such
     * run yields an empty string, and a null message would throw inside matcher. The pattern is
     * compiled again on each call.
     */
    private String extractOTP(final String in){
        Pattern pattern = Pattern.compile("(\\d{6})");
        Matcher matcher = pattern.matcher(in);
        if (matcher.find())
        {
            return matcher.group(0);
        }
        else
        {
            return "";
        }
    }
}
