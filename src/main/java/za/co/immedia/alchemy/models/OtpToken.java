package za.co.immedia.alchemy.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the "send me a one-time PIN" request (POST users/sendcode).
 */
public class OtpToken implements Serializable {

    @SerializedName("phoneNumber")
    public String phoneNumber;

    @SerializedName("deviceType")
    public String deviceType;

    public OtpToken(String phoneNumber, String deviceType) {
        this.phoneNumber = phoneNumber;
        this.deviceType = deviceType;
    }
}
