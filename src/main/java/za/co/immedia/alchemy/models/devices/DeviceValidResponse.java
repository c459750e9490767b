/*
 * Holds the valid flag from a response; it is false when the key is absent.
 */
package za.co.immedia.alchemy.models.devices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceValidResponse implements Serializable {
    @SerializedName("valid")
    public boolean valid;
}
