/*
 * Request body for user data. Each constructor fills a different subset: name, email and phone;
 * those plus a profile image url; or only the terms-agreement timestamp. Gson omits null fields by
 * default, so each form sends only the fields it sets.
 */
package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserRequest implements Serializable {

    @SerializedName("email")
    public String email;

    @SerializedName("fullName")
    public String fullName;

    /**
     * Sent under the key phoneNumber, not the longer field name.
     */
    @SerializedName("phoneNumber")
    public String phoneNumberWithCountryCode;

    @SerializedName("profileImageUrl")
    public String profileImageUrl;

    /**
     * No constructor sets deviceType, so it stays null unless assigned directly.
     */
    @SerializedName("deviceType")
    public String deviceType;

    @SerializedName("lastTermsAndConditionsAgreedTimeStamp")
    public String lastTermsAndConditionsAgreedTimeStamp;

    public UserRequest(String fullName, String email, String phoneNumberWithCountryCode) {
        this.email = email;
        this.fullName = fullName;
        this.phoneNumberWithCountryCode = phoneNumberWithCountryCode;
    }

    public UserRequest(String fullName, String email, String phoneNumberWithCountryCode,
                       String profileImageUrl) {
        this.email = email;
        this.fullName = fullName;
        this.phoneNumberWithCountryCode = phoneNumberWithCountryCode;
        this.profileImageUrl = profileImageUrl;
    }

    /**
     * A single String argument selects this form, not the name, email and phone form.
     */
    public UserRequest(String lastTermsAndConditionsAgreedTimeStamp) {
        this.lastTermsAndConditionsAgreedTimeStamp = lastTermsAndConditionsAgreedTimeStamp;
    }
}
