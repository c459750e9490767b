/*
 * Callback for an OTP request: onSuccess with no data, or onError with the cause.
 */
package za.co.immedia.alchemy.ui.login.listeners;

public interface OnRequestOtpFinishedListener {
    void onSuccess();

    void onError(Throwable throwable);
}
