/*
 * Builds the registration body sent as JSON. The constructor copies the name, email and phone,
 * then turns each profile field into an id and value pair in profileKeys.
 */
package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registration body (POST users): the user's details and their profile field values.
 */
public class UserRequestWithProfileFields implements Serializable {

    @SerializedName("email")
    public String email;

    @SerializedName("fullName")
    public String fullName;

    @SerializedName("phoneNumber")
    public String phoneNumberWithCountryCode;

    /**
     * Not set by the constructor, so it stays null unless assigned afterwards.
     */
    @SerializedName("deviceType")
    public String deviceType;

    @SerializedName("profileKeys")
    public List<ProfileValue> profileKeys = new ArrayList<>();

    public UserRequestWithProfileFields(String fullName, String email, String phoneNumberWithCountryCode,
                                        List<ProfileFieldItem> profileFields) {
        this.fullName = fullName;
        this.email = email;
        this.phoneNumberWithCountryCode = phoneNumberWithCountryCode;
        // A null field list leaves profileKeys empty. Otherwise each item keeps its order and
        // contributes its id and current value, even when that value is null or empty.
        if (profileFields != null) {
            for (ProfileFieldItem profileField : profileFields) {
                profileKeys.add(new ProfileValue(profileField.id, profileField.getValue()));
            }
        }
    }
}
