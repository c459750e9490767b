/*
 * Contract between the registration screen and its presenter: load the profile fields, check a
 * number's registration status, then create the user. The country code and local number are passed
 * as separate strings.
 */
package za.co.immedia.alchemy.ui.register.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;

public interface RegisterPresenter {
    void fetchProfileFields(CompositeSubscription compositeSubscription);

    void requestCellphoneNumberRegistrationStatus(String countryCode, String cellphoneNumber, String deviceType);

    void registerUser(String fullName, String email, String countryCode, String cellphoneNumber,
                      List<ProfileFieldItem> profileFields);
}
