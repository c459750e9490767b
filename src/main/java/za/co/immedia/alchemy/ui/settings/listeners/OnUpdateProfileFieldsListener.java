/*
 * Callback for saving the extra profile fields, reporting back either the stored items or the
 * failure.
 */
package za.co.immedia.alchemy.ui.settings.listeners;

import java.util.List;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;

public interface OnUpdateProfileFieldsListener {
    void onSuccess(List<ProfileFieldItem> profileFieldItems);

    void onError(Throwable throwable);
}
