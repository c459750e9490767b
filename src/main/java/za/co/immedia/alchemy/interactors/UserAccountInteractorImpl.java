/*
 * Manages the signed-in user's stored state. It reads and writes the ApplicationUser through
 * SettingsHelper, fetches and stores the Firebase push token, and exchanges the stored refresh
 * token for new tokens through NetworkManager. A user counts as signed in only when a stored user
 * has a non-empty access token. The two asynchronous methods add to the caller's
 * CompositeSubscription, so the caller owns cancelling them, and both deliver on the Android main
 * thread.
 */
package za.co.immedia.alchemy.interactors;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import rx.Observer;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.UserNotRegisteredException;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.AccessTokenResponse;
import za.co.immedia.helperkit.model.ApplicationUser;

public class UserAccountInteractorImpl implements UserAccountInteractor {

    private final String TAG = getClass().getSimpleName();
    private NetworkManager mNetworkManager;
    private SettingsHelper mSettingsHelper;
    private FirebaseNetworkManager firebaseNetworkManager;


    public UserAccountInteractorImpl(NetworkManager mNetworkManager,
                                     SettingsHelper mSettingsHelper,
                                     FirebaseNetworkManager firebaseNetworkManager) {

        this.mNetworkManager = mNetworkManager;
        this.mSettingsHelper = mSettingsHelper;
        this.firebaseNetworkManager = firebaseNetworkManager;
    }

    @Override
    public boolean isUserSignedIn() {
        ApplicationUser applicationUser = mSettingsHelper.getApplicationUser();
        // Example: a stored user whose accessToken is an empty string gives false, the same as no
        // stored user.
        return !(applicationUser == null
                || TextUtils.isEmpty(applicationUser.accessToken));
    }

    /**
     * Deletes the token on the Firebase side and drops the locally stored copy; signOut runs this
     * before clearing the app cache.
     */
    public void removePushToken() {
        firebaseNetworkManager.deleteFCMToken();
        mSettingsHelper.removePushToken();
    }

    @Override
    public void signOut() {
        removePushToken();
        mSettingsHelper.clearAppCache();
    }

    @Override
    public void updateUser(ApplicationUser user) {
        mSettingsHelper.setUser(user);
    }

    @Override
    public ApplicationUser getUser() {
        return mSettingsHelper.getApplicationUser();
    }

    @Override
    public String getAccessToken() {
        // Returns null rather than throwing when no user is stored; a stored user may still give a
        // null or empty token.
        ApplicationUser applicationUser = getUser();

        if (applicationUser == null) {
            return null;
        }

        return applicationUser.accessToken;
    }

    @Override
    public String getDeviceRegistrationId() {
        ApplicationUser applicationUser = getUser();

        if (applicationUser == null) {
            return null;
        }

        return applicationUser.registrationId;
    }

    @Override
    public String getPushToken() {
        return mSettingsHelper.getPushToken();
    }

    @Override
    public void setPushToken(CompositeSubscription compositeSubscription,
                             String mobileServices,
                             Context context) {
        // Only the value "android" triggers a fetch; any other value, including null, returns
        // without touching the composite.
        if ("android".equals(mobileServices)) {

            // Single.defer postpones the getFCMToken call until subscription, so the token request
            // itself starts on the io thread rather than the caller's.
            compositeSubscription.add(Single.defer(() -> firebaseNetworkManager.getFCMToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pushToken -> {
                        mSettingsHelper.setPushToken(pushToken);
                    }, throwable -> {
                        throwable.printStackTrace();
                        // String.valueOf turns a missing message into the text "null" for the log.
                        // A failure leaves the stored push token unchanged.
                        Log.e(TAG, String.valueOf(throwable.getMessage()));
                    }));
        }
    }

    @Override
    public void updateDeviceRegistrationId(String deviceRegistrationId) {
        // Does nothing unless a user with an access token is stored, so a registration id is never
        // saved for a signed-out user.
        if (!isUserSignedIn())
            return;

        ApplicationUser applicationUser = getUser();

        if (applicationUser != null) {
            applicationUser.setRegistrationId(deviceRegistrationId);
            updateUser(applicationUser);
        }
    }

    @Override
    public void refreshAccessToken(CompositeSubscription compositeSubscription,
                                   final RefreshAccessTokenOnFinishedListener refreshAccessTokenOnFinishedListener) {
        isUserSignedIn();
        ApplicationUser applicationUser = mSettingsHelper.getApplicationUser();

        // Without a stored refresh token the listener is told synchronously and no network call is
        // made.
        if (applicationUser == null || TextUtils.isEmpty(applicationUser.refreshToken)) {
            refreshAccessTokenOnFinishedListener.onError(new UserNotRegisteredException());
            return;
        }

        compositeSubscription.add(mNetworkManager.submitRefreshToken(applicationUser.refreshToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccessTokenResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshAccessTokenOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(AccessTokenResponse response) {
                        // The user is read again instead of reusing the one captured before the
                        // request. Changes stored while the request was in flight are kept, and a
                        // sign-out that removed the user is reported as an error.
                        ApplicationUser currentUser = getUser();

                        if (currentUser == null) {
                            refreshAccessTokenOnFinishedListener.onError(new UserNotRegisteredException());
                            return;
                        }

                        currentUser.accessToken = response.accessToken;
                        currentUser.refreshToken = response.refreshToken;
                        currentUser.setAccessTokenExpiryTimeStamp(response.expiresIn);
                        // Both tokens and the expiry are set before the save, and onSuccess fires
                        // only after the user is stored.
                        updateUser(currentUser);

                        refreshAccessTokenOnFinishedListener.onSuccess();
                    }
                }));
    }
}
