/*
 * Drives the login screen. On start it goes straight to home when a user is already signed in;
 * otherwise it sets up the login form. A cellphone check asks the login interactor whether the
 * number exists. An existing number gets an OTP request and then the OTP screen, while an unknown
 * number or a null response goes to registration. The GlobalLabs path chains user creation and an
 * OTP request. Each async call receives the view's CompositeSubscription. Every callback that ends
 * a flow hides the progress dialog shown at its start, on success and on error alike.
 */
package za.co.immedia.alchemy.ui.login;

import android.content.Context;

import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.models.user.UserExistsResponse;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.ui.login.interfaces.LoginView;
import za.co.immedia.alchemy.ui.login.listeners.OnCreateGlobaLabsUserlistener;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.login.listeners.OnUserExistsFinishedListener;
import za.co.immedia.android.analytics.AnalyticsTracker;

public class LoginPresenterImpl implements LoginPresenter {

    /**
     * All four collaborators are fixed at construction and the presenter keeps no other state, so
     * the view is the only place results end up.
     */
    private final LoginView mLoginView;
    private final LoginInteractor mLoginInteractor;
    private final UserAccountInteractor mUserAccountInteractor;
    private final AnalyticsTracker mAnalyticsTracker;

    /**
     * Constructor
     *
     * @param loginView             The login view
     * @param loginInteractor       The login interactor
     * @param userAccountInteractor The user account interactor
     * @param analyticsTracker      The analytics tracker
     */
    public LoginPresenterImpl(LoginView loginView,
                              LoginInteractor loginInteractor,
                              UserAccountInteractor userAccountInteractor,
                              AnalyticsTracker analyticsTracker) {
        this.mLoginView = loginView;
        this.mLoginInteractor = loginInteractor;
        this.mUserAccountInteractor = userAccountInteractor;
        this.mAnalyticsTracker = analyticsTracker;
    }

    @Override
    public void onLoginInit() {
        // A signed-in user never sees the login form; the early return keeps setupLoginView from
        // running after navigation has started.
        if (mUserAccountInteractor.isUserSignedIn()) {
            mLoginView.navigateToHomeView();
            return;
        }
        mLoginView.setupLoginView();
    }

    @Override
    public void setPushToken(String mobileServices, Context context) {
        // Passes straight through to the interactor; the presenter keeps no copy of the token.
        mLoginInteractor.setPushToken(mobileServices, context);
    }

    /**
     * Signs in a registered number (its OTP is requested, then the OTP screen opens),
     * or sends an unregistered number to the registration screen.
     */
    @Override
    public void requestCellphoneNumberRegistrationStatus(final String countryCode, final String cellphoneNumber, final String deviceType) {
        // Plain concatenation with no separator or trimming, e.g. "27" and "821234567" give
        // "27821234567", so callers must pass both parts in their final form.
        final String phoneNumberWithCountryCode = countryCode + cellphoneNumber;

        // On the existing-user path the dialog stays up across the chained OTP request and is
        // hidden only when that request finishes.
        mLoginView.showProgressDialog();
        // The view's CompositeSubscription is passed on with the request rather than one owned by
        // the presenter.
        mLoginInteractor.submitUserExists(mLoginView.getCompositeSubscription(), phoneNumberWithCountryCode, new OnUserExistsFinishedListener() {
            @Override
            public void onSuccess(UserExistsResponse userExistsResponse) {
                // A null response is treated like a missing user, so the number goes to
                // registration instead of failing.
                if (userExistsResponse != null && userExistsResponse.userExists) {
                    requestOtp(phoneNumberWithCountryCode, deviceType);
                } else {
                    mLoginView.hideProgressDialog();
                    // Hands over the original two parts rather than the joined number.
                    mLoginView.navigateToRegisterView(countryCode, cellphoneNumber);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors from the lookup end the flow here; no OTP is requested.
                mLoginView.hideProgressDialog();
                mLoginView.showErrorMessage(throwable);
            }
        });
    }

    /**
     * GlobalLabs tenants: creates the user, requests its OTP, then opens the OTP screen with the credentials.
     */
    @Override
    public void requestCreateGlobalLabsUserRegistration(final String username, final String password, final String phoneNumberWithCountryCode) {
        // One progress dialog spans both calls; it is hidden only in the OTP callbacks or on a
        // creation error.
        mLoginView.showProgressDialog();
        mLoginInteractor.submitGlobalLabsUserCreation(mLoginView.getCompositeSubscription(), username, password,
                phoneNumberWithCountryCode, new OnCreateGlobaLabsUserlistener() {
                    @Override
                    public void onSuccess() {
                        // Runs only after creation succeeds, so an OTP is never requested for a
                        // user whose creation failed.
                        mLoginInteractor.requestGlobalLabsOtp(mLoginView.getCompositeSubscription(), phoneNumberWithCountryCode,
                                new OnRequestOtpFinishedListener() {
                                    @Override
                                    public void onSuccess() {
                                        mLoginView.hideProgressDialog();
                                        // This overload also carries the username and password,
                                        // unlike the existing-user path, which passes only the
                                        // number.
                                        mLoginView.navigateToOtpView(phoneNumberWithCountryCode, username, password);
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        mLoginView.hideProgressDialog();
                                        mLoginView.showErrorMessage(throwable);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mLoginView.hideProgressDialog();
                        mLoginView.showErrorMessage(throwable);
                    }
                });
    }

    /**
     * Shared tail of the existing-user path; deviceType is forwarded unchanged to the interactor.
     */
    private void requestOtp(final String phoneNumberWithCountryCode, String deviceType) {
        mLoginInteractor.requestOtp(mLoginView.getCompositeSubscription(), phoneNumberWithCountryCode, deviceType,
                new OnRequestOtpFinishedListener() {
                    @Override
                    public void onSuccess() {
                        mLoginView.hideProgressDialog();
                        // The login analytics event is sent only once the OTP request succeeds,
                        // before navigation; a failed request records nothing, and the GlobalLabs
                        // flow sends no such event.
                        mAnalyticsTracker.sendEventUserLogin();
                        mLoginView.navigateToOtpView(phoneNumberWithCountryCode);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mLoginView.hideProgressDialog();
                        mLoginView.showErrorMessage(throwable);
                    }
                });
    }
}
