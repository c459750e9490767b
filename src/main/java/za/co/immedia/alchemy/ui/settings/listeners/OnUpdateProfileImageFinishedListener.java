/*
 * Callback for a profile-image upload, reporting back the server's image response or the failure.
 */
package za.co.immedia.alchemy.ui.settings.listeners;

import za.co.immedia.alchemy.models.user.ProfileImageResponse;

public interface OnUpdateProfileImageFinishedListener {
    void onSuccess(ProfileImageResponse profileImageResponse);

    void onError(Throwable throwable);
}
