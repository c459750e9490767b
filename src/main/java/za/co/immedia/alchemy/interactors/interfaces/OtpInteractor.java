/*
 * Declares the steps that follow an OTP request: submitting it with a username and password,
 * requesting it again for a phone number with country code, fetching the current user, creating a
 * user, and starting the SMS retriever. Each step takes the caller's CompositeSubscription.
 * requestOtp and submitGlobalLabsUserCreation use the same listener types as their counterparts in
 * LoginInteractor.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.login.listeners.OnCreateGlobaLabsUserlistener;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitOtpFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.StartSMSListenerListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;

public interface OtpInteractor {
    void submitOtp(CompositeSubscription compositeSubscription, String username, String password,
                   OnSubmitOtpFinishedListener onSubmitOtpFinishedListener);

    void requestOtp(CompositeSubscription compositeSubscription, String phoneNumberWithCountryCode,
                    OnRequestOtpFinishedListener onRequestOtpFinishedListener);

    /**
     * Unlike the home and profile user fetches, this one also takes an access token as a
     * parameter.
     */
    void fetchCurrentUser(CompositeSubscription compositeSubscription, String accessToken, String registrationId,
                          OnFetchProfileListener onFetchProfileListener);

    void submitGlobalLabsUserCreation(CompositeSubscription compositeSubscription, String username, String password,
                                      String phoneNumberWithCountryCode,
                                      OnCreateGlobaLabsUserlistener onCreateGlobaLabsUserlistener);

    /** Starts the SMS retriever so an incoming OTP message can be read automatically. */
    void startSMSListener(CompositeSubscription compositeSubscription, StartSMSListenerListener startSMSListenerListener);
}
