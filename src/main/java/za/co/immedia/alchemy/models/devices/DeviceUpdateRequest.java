/*
 * Request body carrying a registration id, a device type and a push token, all set by the only
 * constructor.
 */
package za.co.immedia.alchemy.models.devices;

import java.io.Serializable;

public class DeviceUpdateRequest implements Serializable {
    /**
     * Without SerializedName, Gson writes these fields under their own names.
     */
    private String pushToken;
    private String deviceType;
    private String registrationId;

    public DeviceUpdateRequest(String registrationId, String deviceType, String pushToken) {
        this.pushToken = pushToken;
        this.deviceType = deviceType;
        this.registrationId = registrationId;
    }
}
