package za.co.immedia.alchemy.ui.register.interfaces;

import rx.subscriptions.CompositeSubscription;

public interface OtpView {
    CompositeSubscription getCompositeSubscription();

    void setOtpValidationError(String message);

    /** Fills in the OTP read from the incoming SMS. */
    void setOTP(String otp);

    /** Confirms the entered OTP as if the user tapped the confirm button. */
    void clickConfirm();

    void showProgressDialog();

    void dismissProgressDialog();

    void onError(Throwable throwable);

    void navigateToHomeView();
}
