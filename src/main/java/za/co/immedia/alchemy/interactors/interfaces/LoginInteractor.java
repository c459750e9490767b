/*
 * Declares the login steps, each keyed by a phone number that already includes its country code.
 * There are checks for whether a user exists and OTP requests, plus a parallel set of methods with
 * GlobalLabs in their names that can also create a user from a username and password. The network
 * calls take the caller's CompositeSubscription and report to listeners. The two user-exists
 * checks share one listener type, as do the two OTP requests. setPushToken takes neither a
 * subscription nor a listener, only a Context.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import android.content.Context;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.login.listeners.OnCreateGlobaLabsUserlistener;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.login.listeners.OnUserExistsFinishedListener;

public interface LoginInteractor {
    void submitUserExists(CompositeSubscription compositeSubscription, String phoneNumberWithCountryCode,
                          OnUserExistsFinishedListener userExistsFinishedListener);

    /**
     * deviceType is passed only to this OTP request; requestGlobalLabsOtp takes just the phone
     * number.
     */
    void requestOtp(CompositeSubscription compositeSubscription, String phoneNumberWithCountryCode, String deviceType,
                    OnRequestOtpFinishedListener onRequestOtpFinishedListener);

    void submitGlobalLabsUserCreation(CompositeSubscription compositeSubscription, String username, String password,
                                      String phoneNumberWithCountryCode,
                                      OnCreateGlobaLabsUserlistener onCreateGlobaLabsUserlistener);

    void submitGlobalLabsUserExists(CompositeSubscription compositeSubscription, String phoneNumberWithCountryCode,
                                    OnUserExistsFinishedListener onUserExistsFinishedListener);

    void requestGlobalLabsOtp(CompositeSubscription compositeSubscription, String phoneNumberWithCountryCode,
                              OnRequestOtpFinishedListener onRequestOtpFinishedListener);

    /** Fetches the push token of the given mobile services ("android" = Firebase) and stores it. */
    void setPushToken(String mobileServices, Context context);
}
