/*
 * Delivers either parsed UrlPreviewData on success or the Throwable on failure.
 */
package za.co.immedia.alchemy.interactors.listeners;

import za.co.immedia.alchemy.models.chat.UrlPreviewData;

public interface UrlPreviewListener {
    void onSuccess(UrlPreviewData urlPreviewData);
    void onError(Throwable error);


}
