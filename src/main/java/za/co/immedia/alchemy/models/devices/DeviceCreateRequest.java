/*
 * Request body for creating a device: a push token set by the constructor and a device type set
 * separately, sent under the keys pushToken and deviceType.
 */
package za.co.immedia.alchemy.models.devices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceCreateRequest implements Serializable {

    @SerializedName("deviceType")
    private String deviceType = getDeviceType();

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    @SerializedName("pushToken")
    private String pushToken;

    public DeviceCreateRequest() {
    }

    public DeviceCreateRequest(String pushToken) {
        this.pushToken = pushToken;
    }
}
