/*
 * Result callback for a panic-alert request: the Retrofit response, or the thrown error.
 */
package za.co.immedia.alchemy.ui.contact.listeners;

import retrofit.client.Response;

public interface PanicAlertOnFinishedListener {
    void onSuccess(Response response);

    void onError(Throwable throwable);
}
