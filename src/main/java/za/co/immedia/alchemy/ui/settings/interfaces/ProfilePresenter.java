/*
 * Declares the profile screen's presenter actions: filling the view, saving the profile or its
 * image, registering the device for push, and signing out.
 */
package za.co.immedia.alchemy.ui.settings.interfaces;

import java.util.List;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;

public interface ProfilePresenter {
    void initProfileView();

    /**
     * Takes the edited values plus the full list of extra profile fields, in one call.
     */
    void handleUpdateProfile(String email, String fullName, String phoneNumber, String countryCode,
                             String profileImageUrl, List<ProfileFieldItem> profileFields);

    void handleUpdateProfileImage(String fileDirectory, String contentType);

    void registerDeviceForPush(String deviceType);

    void doLogout();
}
