/*
 * Callback for a user-exists lookup, giving either the response or the failure's Throwable.
 */
package za.co.immedia.alchemy.ui.login.listeners;

import za.co.immedia.alchemy.models.user.UserExistsResponse;

public interface OnUserExistsFinishedListener {
    void onSuccess(UserExistsResponse userExistsResponse);

    void onError(Throwable throwable);
}
