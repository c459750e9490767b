/*
 * Callback for a profile update, reporting back the user response or the failure.
 */
package za.co.immedia.alchemy.ui.settings.listeners;

import za.co.immedia.alchemy.models.user.UserResponse;

public interface OnUpdateProfileListener {
    void onSuccess(UserResponse userResponse);

    void onError(Throwable throwable);
}
