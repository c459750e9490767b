/*
 * Runs the login-flow requests: a user-exists lookup, OTP requests, GlobalLabs user creation and
 * fetching a push token. Each request method first checks its required strings. If one is empty,
 * it reports the first empty one straight to the listener and returns. Otherwise it subscribes to
 * a network stream on a new thread and relays the result to the listener on the Android main
 * thread. Those subscriptions go into the CompositeSubscription passed to each method, so the
 * caller can cancel them together, while setPushToken uses the one given to the constructor and
 * stores the token through SettingsHelper.
 */
package za.co.immedia.alchemy.interactors;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import retrofit.client.Response;

import rx.Observer;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.InvalidDataException;
import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.models.OtpToken;
import za.co.immedia.alchemy.models.reports.GlobalLabsUser;
import za.co.immedia.alchemy.models.user.UserExistsResponse;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.login.listeners.OnCreateGlobaLabsUserlistener;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.login.listeners.OnUserExistsFinishedListener;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public class LoginInteractorImpl implements LoginInteractor {

    /**
     * Taken from the runtime class, so a subclass logs under its own simple name; it is used only
     * for the push-token error log.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Set in both constructors and read only by setPushToken; the request methods take their own
     * CompositeSubscription parameter, which shadows this field.
     */
    private CompositeSubscription compositeSubscription;
    private NetworkManager mNetworkManager;
    /**
     * Left null by the four-argument constructor; submitGlobalLabsUserCreation is its only user
     * here, so only instances built with the five-argument constructor can run it.
     */
    private GlobalLabsNetworkManager mGlobalLabsNetworkManager;
    private FirebaseNetworkManager firebaseNetworkManager;
    private SettingsHelper settingsHelper;

    /**
     * Builds an instance without a GlobalLabsNetworkManager, for callers that need only the
     * NetworkManager requests and the push token.
     */
    public LoginInteractorImpl(CompositeSubscription compositeSubscription, NetworkManager
            networkManager, FirebaseNetworkManager firebaseNetworkManager,SettingsHelper settingsHelper) {
        mNetworkManager = networkManager;
        this.compositeSubscription = compositeSubscription;
        this.firebaseNetworkManager = firebaseNetworkManager;
        this.settingsHelper = settingsHelper;
    }

    public LoginInteractorImpl(CompositeSubscription compositeSubscription,
                               NetworkManager networkManager,
                               GlobalLabsNetworkManager globalLabsNetworkManager,
                               FirebaseNetworkManager firebaseNetworkManager
            ,SettingsHelper settingsHelper) {
        mNetworkManager = networkManager;
        this.compositeSubscription = compositeSubscription;
        mGlobalLabsNetworkManager = globalLabsNetworkManager;
        this.firebaseNetworkManager = firebaseNetworkManager;
        this.settingsHelper = settingsHelper;
    }

    /**
     * Asks the server whether a user with the given number exists and hands the UserExistsResponse
     * to the listener. A null or empty number fails at once with InvalidDataException on the
     * calling thread, and no request is made. Network results and errors reach the listener on the
     * main thread.
     */
    @Override
    public void submitUserExists(CompositeSubscription compositeSubscription,
                                 String phoneNumberWithCountryCode,
                                 final OnUserExistsFinishedListener
                                         userExistsFinishedListener) {
        if (TextUtils.isEmpty(phoneNumberWithCountryCode)) {
            userExistsFinishedListener.onError(
                    new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }

        compositeSubscription.add(mNetworkManager.getUserExists(phoneNumberWithCountryCode)
                //transform the observable to run on another thread, not block the ui
                .subscribeOn(Schedulers.newThread())
                //observe on the main UI thread, for changing out UI on completion, etc
                .observeOn(AndroidSchedulers.mainThread())
                //create the subscriber
                .subscribe(new Observer<UserExistsResponse>() {
                    // Success is reported from onNext, so a stream that completes without emitting
                    // leaves the listener with no callback at all.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        userExistsFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(UserExistsResponse userExistsResponse) {
                        userExistsFinishedListener.onSuccess(userExistsResponse);
                    }
                }));
    }

    /**
     * Requests an OTP for the number, sending the caller's deviceType in the OtpToken. The
     * listener's onSuccess takes no argument, so the Response body is dropped and only the fact
     * that the call succeeded reaches the caller.
     */
    @Override
    public void requestOtp(CompositeSubscription compositeSubscription,
                           String phoneNumberWithCountryCode,
                           String deviceType,
                           final OnRequestOtpFinishedListener
                                   onRequestOtpFinishedListener) {
        if (TextUtils.isEmpty(phoneNumberWithCountryCode)) {
            onRequestOtpFinishedListener.onError(
                    new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }

        compositeSubscription.add(mNetworkManager.requestOtpToken(new OtpToken(
                phoneNumberWithCountryCode,
                deviceType))
                //transform the observable to run on another thread, not block the ui
                .subscribeOn(Schedulers.newThread())
                //observe on the main UI thread, for changing out UI on completion, etc
                .observeOn(AndroidSchedulers.mainThread())
                //create the subscriber
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestOtpFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(Response response) {
                        onRequestOtpFinishedListener.onSuccess();
                    }
                }));

    }

    /**
     * Creates a user on the GlobalLabs service. Inputs are checked in the order number, username,
     * password, and only the first empty one is reported. With an empty number and an empty
     * password, for example, the listener sees just the number message. It needs
     * mGlobalLabsNetworkManager, so the instance must come from the five-argument constructor.
     */
    @Override
    public void submitGlobalLabsUserCreation(CompositeSubscription compositeSubscription,
                                             String username,
                                             String password,
                                             String phoneNumberWithCountryCode,
                                             final OnCreateGlobaLabsUserlistener
                                                     onCreateGlobaLabsUserlistener) {
        if (TextUtils.isEmpty(phoneNumberWithCountryCode)) {
            onCreateGlobaLabsUserlistener.onError(
                    new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }
        if (TextUtils.isEmpty(username)) {
            onCreateGlobaLabsUserlistener.onError(
                    new InvalidDataException("username cannot be empty."));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            onCreateGlobaLabsUserlistener.onError(
                    new InvalidDataException("password cannot be empty."));
            return;
        }

        // Packs the three validated values into the request body's fields.
        GlobalLabsUser globalLabsUser = new GlobalLabsUser();
        globalLabsUser.password = password;
        globalLabsUser.phoneNumber = phoneNumberWithCountryCode;
        globalLabsUser.username = username;

        compositeSubscription.add(mGlobalLabsNetworkManager.createUser(globalLabsUser)
                //transform the observable to run on another thread, not block the ui
                .subscribeOn(Schedulers.newThread())
                //observe on the main UI thread, for changing out UI on completion, etc
                .observeOn(AndroidSchedulers.mainThread())
                //create the subscriber
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onCreateGlobaLabsUserlistener.onError(e);
                    }

                    @Override
                    public void onNext(Response response) {
                        onCreateGlobaLabsUserlistener.onSuccess();
                    }
                }));
    }

    /**
     * Sends the same getUserExists request through mNetworkManager as submitUserExists, with the
     * same empty-number check and the same listener calls.
     */
    @Override
    public void submitGlobalLabsUserExists(CompositeSubscription compositeSubscription,
                                           String phoneNumberWithCountryCode,
                                           final OnUserExistsFinishedListener
                                                   onUserExistsFinishedListener) {
        if (TextUtils.isEmpty(phoneNumberWithCountryCode)) {
            onUserExistsFinishedListener.onError(
                    new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }

        compositeSubscription.add(mNetworkManager.getUserExists(phoneNumberWithCountryCode)
                //transform the observable to run on another thread, not block the ui
                .subscribeOn(Schedulers.newThread())
                //observe on the main UI thread, for changing out UI on completion, etc
                .observeOn(AndroidSchedulers.mainThread())
                //create the subscriber
                .subscribe(new Observer<UserExistsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onUserExistsFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(UserExistsResponse userExistsResponse) {
                        onUserExistsFinishedListener.onSuccess(userExistsResponse);
                    }
                }));
    }

    /**
     * Works like requestOtp, but the device type is fixed to "android" instead of being taken from
     * the caller.
     */
    @Override
    public void requestGlobalLabsOtp(CompositeSubscription compositeSubscription,
                                     String phoneNumberWithCountryCode,
                                     final OnRequestOtpFinishedListener
                                             onRequestOtpFinishedListener) {
        if (TextUtils.isEmpty(phoneNumberWithCountryCode)) {
            onRequestOtpFinishedListener.onError(
                    new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }

        compositeSubscription.add(mNetworkManager.requestOtpToken(new OtpToken(
                phoneNumberWithCountryCode,
                "android"))
                //transform the observable to run on another thread, not block the ui
                .subscribeOn(Schedulers.newThread())
                //observe on the main UI thread, for changing out UI on completion, etc
                .observeOn(AndroidSchedulers.mainThread())
                //create the subscriber
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestOtpFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(Response response) {
                        onRequestOtpFinishedListener.onSuccess();
                    }
                }));
    }

    /**
     * Fetches the FCM token from FirebaseNetworkManager and saves it through SettingsHelper, but
     * only when mobileServices is exactly "android". Any other value, including null, does
     * nothing, since the literal is the receiver of equals. The subscription goes into the field
     * set at construction, not a per-call one.
     */
    @Override
    public void setPushToken(String mobileServices, Context context) {

        if("android".equals(mobileServices)){
            // Single.defer postpones the getFCMToken call until subscription, so the token lookup
            // itself starts on the io scheduler rather than on the calling thread.
            compositeSubscription.add(Single.
                defer(() -> firebaseNetworkManager.getFCMToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pushToken -> {
                        settingsHelper.setPushToken(pushToken);
                    }, error -> {
                        // Failures are only logged, and the stored token stays as it was.
                        // String.valueOf turns a null message into the text "null", so Log.e still
                        // gets a string.
                        error.printStackTrace();
                        Log.e(TAG,String.valueOf(error.getMessage()));
                    }));
        }
    }
}
