/*
 * Contract for the OTP screen's presenter: submitting an OTP or requesting a new one, a username
 * and password registration step, push registration, and resume and destroy hooks.
 */
package za.co.immedia.alchemy.ui.register.interfaces;

public interface OtpPresenter {
    void handleOtpSubmission(String phoneNumberWithCountryCode, String otp, String deviceType, boolean launchedFromOnboarding);

    void requestNewOtp(String phoneNumberWithCountryCode);

    void requestCreateGlobalLabsUserRegistration(String username, String password, String phoneNumberWithCountryCode);

    void registerDeviceForPush(String deviceType);

    void onResume();

    void onDestroy();
}
