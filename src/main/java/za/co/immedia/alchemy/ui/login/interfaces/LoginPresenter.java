/*
 * Declares the login presenter's entry points: startup routing, push-token hand-off, the
 * cellphone-number check and GlobalLabs user registration.
 */
package za.co.immedia.alchemy.ui.login.interfaces;

import android.content.Context;

public interface LoginPresenter {
    void onLoginInit();

    void setPushToken(String mobileServices, Context context);

    void requestCellphoneNumberRegistrationStatus(String countryCode, String cellphoneNumber, String deviceType);

    void requestCreateGlobalLabsUserRegistration(String username, String password, String phoneNumberWithCountryCode);
}
