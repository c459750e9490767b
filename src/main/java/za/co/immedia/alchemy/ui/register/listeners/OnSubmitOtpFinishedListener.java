/*
 * Result callback for an OTP submission: an access token on success, or the failure.
 */
package za.co.immedia.alchemy.ui.register.listeners;

import za.co.immedia.helperkit.model.AccessTokenResponse;

public interface OnSubmitOtpFinishedListener {
    void onSuccess(AccessTokenResponse accessTokenResponse);

    void onError(Throwable throwable);
}
