/*
 * Callback for validateDevice; success carries a DeviceValidResponse, failure a Throwable.
 */
package za.co.immedia.alchemy.interactors.listeners;

import za.co.immedia.alchemy.models.devices.DeviceValidResponse;

public interface ValidateDeviceOnFinishedListener {
    void onSuccess(DeviceValidResponse deviceValidResponse);
    void onError(Throwable throwable);
}
