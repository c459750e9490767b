/*
 * Declares the home screen's presenter calls: resume handling, device registration and push-token
 * setup, live-stream and user fetches, verification resends, search checks, sign-out and access to
 * the signed-in user.
 */
package za.co.immedia.alchemy.ui.home.interfaces;

import android.content.Context;

import za.co.immedia.helperkit.model.ApplicationUser;

public interface HomePresenter {
    void onResume();

    void checkDeviceRegistered();

    void registerDeviceForPush(String deviceType, Context context);

    void fetchLiveStream();

    void fetchCurrentUser();

    void updateCurrentUser(String timeStamp);

    void resendEmailVerification();

    void resendDeviceVerification();

    void validateSearchFunction(Boolean isSearchable);

    void signOut();

    boolean isUserSignedIn();

    ApplicationUser getUser();

    void setPushToken(String token, Context context);
}
