/*
 * What the registration presenter needs from its screen: a holder for its subscriptions, the
 * progress dialog, alerts and errors, field validation, profile fields to display, a prompt to
 * collect user details, the onboarding flag, and the move to OTP entry.
 */
package za.co.immedia.alchemy.ui.register.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;

public interface RegisterView {
    CompositeSubscription getCompositeSubscription();

    void registerUser();

    boolean validateFullName(String fullName);

    boolean validateEmailAddress(String email);

    void showProgressDialog();

    void hideProgressDialog();

    void showAlertDialog(String title, CharSequence message);

    void showErrorMessage(Throwable throwable);

    void navigateToOtpView(String phoneNumberWithCountryCode);

    void setProfileFields(List<ProfileFieldItem> profileFields);

    void setOnboardingSeend(boolean isOnboardingSeen);
}
