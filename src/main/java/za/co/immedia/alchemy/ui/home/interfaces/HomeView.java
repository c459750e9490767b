/*
 * Declares what the home screen's view gives its presenter: the CompositeSubscription for its
 * async work, progress and device-validity state, live-stream flags, new-device, email and
 * verification prompts, toasts and errors, the search menu item and a profile refresh.
 */
package za.co.immedia.alchemy.ui.home.interfaces;

import rx.subscriptions.CompositeSubscription;

public interface HomeView {
    CompositeSubscription getCompositeSubscription();

    void hideProgress();

    void setValidDevice(boolean isValid);

    void setLiveStreamTenant(boolean isLiveStreamTenant, boolean hasMultipleStreams);

    void showNewDeviceVerifyDevice();

    void showNewDeviceNoEmail();

    void showNewDeviceMaxDevice();

    void updateTermsAndConditions();

    void showFillEmail();

    void showVerifyEmail();

    void showVerificationAlertDialog(boolean isEmailVerification);

    void showToast();

    void showError(Throwable throwable);

    void showSearchMenuItem();

    void hideSearchMenuItem();

    void refreshProfile();
}
