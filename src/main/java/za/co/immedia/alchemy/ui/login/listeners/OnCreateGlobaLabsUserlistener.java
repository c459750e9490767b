/*
 * Callback for GlobalLabs user creation: onSuccess carries nothing, onError the cause.
 */
package za.co.immedia.alchemy.ui.login.listeners;

public interface OnCreateGlobaLabsUserlistener {
    void onSuccess();

    void onError(Throwable throwable);
}
