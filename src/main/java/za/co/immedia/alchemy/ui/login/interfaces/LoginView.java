/*
 * Declares what the login screen gives its presenter: a CompositeSubscription for async work, form
 * setup and phone validation, progress and alert dialogs, error display, and navigation to OTP,
 * registration, terms and home.
 */
package za.co.immedia.alchemy.ui.login.interfaces;

import rx.subscriptions.CompositeSubscription;

public interface LoginView {
    CompositeSubscription getCompositeSubscription();

    void setupLoginView();

    boolean validatePhoneNumber(String isoCode, String cellPhoneNumber);

    void showProgressDialog();

    void hideProgressDialog();

    void showAlertDialog(String title, CharSequence message);

    void showErrorMessage(Throwable throwable);

    void navigateToOtpView(String fullNumber);

    void navigateToOtpView(String fullNumber, String username, String password);

    void navigateToRegisterView(String countryCode, String cellphoneNumber);

    void navigateToTermsAndCondition();

    void navigateToHomeView();
}
