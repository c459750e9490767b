/*
 * Result callback for a panic-alert lookup: a string-to-boolean map on success, or the thrown
 * error.
 */
package za.co.immedia.alchemy.ui.contact.listeners;

import com.google.gson.internal.LinkedTreeMap;

public interface GetPanicAlertOnFinishListener {
    void onSuccess(LinkedTreeMap<String, Boolean> booleanLinkedTreeMap);

    void onError(Throwable throwable);
}
