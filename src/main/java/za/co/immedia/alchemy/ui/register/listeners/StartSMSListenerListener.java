/*
 * Result callback for starting the SMS listener: success, or the failure.
 */
package za.co.immedia.alchemy.ui.register.listeners;

public interface StartSMSListenerListener {
    void onSuccess();

    void onError(Throwable throwable);
}
