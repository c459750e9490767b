/*
 * Callback for refreshAccessToken; success carries no data, only the signal that the call
 * finished.
 */
package za.co.immedia.alchemy.interactors.listeners;

public interface RefreshAccessTokenOnFinishedListener {
    void onSuccess();
    void onError(Throwable throwable);
}
