/*
 * Keeps account state: the ApplicationUser, access token, push token and device registration id,
 * read and written through synchronous getters and setters. Only the last two methods take a
 * CompositeSubscription.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import android.content.Context;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.helperkit.model.ApplicationUser;

public interface UserAccountInteractor {
    void updateUser(ApplicationUser user);
    void signOut();
    ApplicationUser getUser();
    String getAccessToken();
    boolean isUserSignedIn();
    String getPushToken();
    String getDeviceRegistrationId();
    void updateDeviceRegistrationId(String deviceRegistrationId);
    /**
     * The only method here that reports back through a listener.
     */
    void refreshAccessToken(CompositeSubscription compositeSubscription, RefreshAccessTokenOnFinishedListener listener);
    /**
     * Takes the access token as an argument even though getAccessToken exists, plus a Context; it
     * returns nothing and has no listener.
     */
    void setPushToken(CompositeSubscription compositeSubscription, String accessToken, Context context);
}
