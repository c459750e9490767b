/*
 * User profile with the same contact fields as UserResponse but without its flags, counts and
 * subscriptions, plus a profileKeys list of ProfileFieldItem entries, each read from a JSON key of
 * the same name.
 */
package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserWithProfileKeysResponse implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("email")
    public String email;

    @SerializedName("phoneNumber")
    public String phoneNumber;

    /**
     * A primitive, so a missing key reads as false.
     */
    @SerializedName("emailVerified")
    public boolean emailVerified;

    @SerializedName("fullName")
    public String fullName;

    @SerializedName("profileImageUrl")
    public String profileImageUrl;

    @SerializedName("phoneNumberPrefix")
    public String phoneNumberPrefix;

    @SerializedName("profileKeys")
    public List<ProfileFieldItem> profileKeys;
}
