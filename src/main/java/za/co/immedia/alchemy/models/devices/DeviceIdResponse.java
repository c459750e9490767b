/*
 * Holds the registrationId value read from a device response.
 */
package za.co.immedia.alchemy.models.devices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceIdResponse implements Serializable {
    @SerializedName("registrationId")
    public String registrationId;
}
