/*
 * Declares what the profile presenter may ask of its screen. This covers filling in the profile
 * and its extra fields, showing progress, running validations, errors and dialogs, toggling the
 * logout button, and moving to registration or home.
 */
package za.co.immedia.alchemy.ui.settings.interfaces;

import android.widget.EditText;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;

public interface ProfileView {
    /**
     * Hands the presenter the screen's subscription holder, so requests it starts are tied to this
     * view.
     */
    CompositeSubscription getCompositeSubscription();

    void setProfile(String fullName, String cellPhoneNumber, String countryCode, String emailAddress,
                    String profileImageUrl, boolean isRegisteredForPush);

    void setProfileFields(List<ProfileFieldItem> profileFields);

    void setProfileImage(String profileImageUrl);

    void showProgressBar();

    void hideProgressBar();

    /**
     * The validations return a boolean, which tells the presenter whether to go on.
     */
    boolean validateFullname(String fullName);

    boolean validateCellPhoneNumber(String countryCode, String cellPhoneNumber);

    /**
     * Unlike the two validations above, this one takes the field widget itself rather than its
     * text.
     */
    boolean validateEmailError(EditText editText);

    void showErrorMessage(Throwable error);

    void showAlertDialog(String title, CharSequence message);

    void showSnackbar();

    void showLogoutConfirmation();

    void showLogoutButton();

    void hideLogoutButton();

    void navigateToRegistration();

    void navigateToHomeView();
}
