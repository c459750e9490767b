/*
 * Callback for deleteDevice; success carries the raw retrofit Response, not a parsed model.
 */
package za.co.immedia.alchemy.interactors.listeners;

import retrofit.client.Response;

public interface DeleteDeviceOnFinishedListener {
    void onSuccess(Response deviceResponse) ;
    void onError(Throwable throwable);
}
