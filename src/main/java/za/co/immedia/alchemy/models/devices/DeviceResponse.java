package za.co.immedia.alchemy.models.devices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A device signed into the user's account (GET users/devices).
 */
public class DeviceResponse implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("deviceName")
    public String deviceName;

    @SerializedName("deviceType")
    public String deviceType;

    @SerializedName("lastUsed")
    public String lastUsed;
}
