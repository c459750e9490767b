/*
 * Callback for addDevice: success carries a DeviceIdResponse, failure a Throwable.
 */
package za.co.immedia.alchemy.interactors.listeners;

import za.co.immedia.alchemy.models.devices.DeviceIdResponse;

public interface CreateDeviceOnFinishedListener {
    void onSuccess(DeviceIdResponse deviceResponse);
    void onError(Throwable throwable);
}
