/*
 * Loads the profile fields and the profile, and updates either the profile image, a list of field
 * items, or the name, telephone and email values. Each call returns nothing and reports through
 * its own listener type.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileImageFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;

public interface ProfileInteractor {

    void fetchProfileFields(OnFetchProfileFieldsListener listener);

    /**
     * Needs the access token passed in explicitly, while fetchProfileFields takes none.
     */
    void fetchProfile(String accessToken, OnFetchProfileListener listener);

    /**
     * Takes the image as a path string, not as image data.
     */
    void updateProfileImage(CompositeSubscription compositeSubscription, String userId,String imagePath, OnUpdateProfileImageFinishedListener listener);

    void updateProfileFields(List<ProfileFieldItem> itemList, OnUpdateProfileFieldsListener listener);

    /**
     * All five values are plain Strings in a fixed order, so swapping telephone and email still
     * compiles.
     */
    void submitProfileUpdate(String userId, String firstName, String lastName,
                             String telephone, String email,
                             OnUpdateProfileListener updateProfileListener);
}
