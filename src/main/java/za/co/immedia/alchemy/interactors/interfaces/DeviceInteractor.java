/*
 * Covers four device operations, add, update, validate and delete, each reporting through its own
 * listener type rather than a return value.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import za.co.immedia.alchemy.interactors.listeners.CreateDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.DeleteDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.UpdateDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.ValidateDeviceOnFinishedListener;

public interface DeviceInteractor {
    /**
     * Needs both a uuid and an access token; success yields a DeviceIdResponse.
     */
    void addDevice(String uuid, String accessToken,
                   CreateDeviceOnFinishedListener onFinishedListener);
    void updateDevice(String deviceId, String authorization,
                      UpdateDeviceOnFinishedListener onFinishedListener);
    /**
     * Takes only the device id, with no token or authorization.
     */
    void validateDevice(String deviceId, ValidateDeviceOnFinishedListener onFinishedListener);
    /**
     * Identifies the device by authorization alone, with no device id.
     */
    void deleteDevice(String authorization, DeleteDeviceOnFinishedListener onFinishedListener);

}
