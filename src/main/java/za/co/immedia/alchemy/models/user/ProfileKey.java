package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A profile field of another member as shown on their profile.
 */
public class ProfileKey implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    @SerializedName("iconUrl")
    public String iconUrl;
}
