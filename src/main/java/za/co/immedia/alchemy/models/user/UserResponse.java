/*
 * User profile as read from a response: contact details, verification and push flags, device
 * counts and limits, compliance and subscription state, and the last terms-agreement timestamp.
 * Primitive fields fall back to false or 0 when their keys are missing, while Boolean fields stay
 * null, so callers can tell an absent value from false.
 */
package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import za.co.immedia.alchemy.models.subscription.Subscription;

public class UserResponse implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("email")
    public String email;

    @SerializedName("phoneNumber")
    public String phoneNumber;

    /**
     * emailVerified and EmailVerified are distinct keys because Gson matches names
     * case-sensitively; either, both or neither may be filled.
     */
    @SerializedName("emailVerified")
    public boolean emailVerified;

    @SerializedName("EmailVerified")
    public Boolean isEmailVerified;

    @SerializedName("fullName")
    public String fullName;

    @SerializedName("profileImageUrl")
    public String profileImageUrl;

    @SerializedName("phoneNumberPrefix")
    public String phoneNumberPrefix;

    @SerializedName("lastVerifiedEmail")
    public String lastVerifiedEmail;

    @SerializedName("userState")
    public String userState;

    @SerializedName("isRegisteredForPush")
    public boolean isRegisteredForPush;

    @SerializedName("numberOfDevices")
    public int numberOfDevices;

    @SerializedName("allowedNumberOfDevices")
    public int allowedNumberOfDevices;

    @SerializedName("isUserCompliantWithDeviceCountLimits")
    public Boolean isUserCompliantWithDeviceCountLimits;

    @SerializedName("isCompliant")
    public Boolean isCompliant;

    @SerializedName("isDeviceVerified")
    public Boolean isDeviceVerified;

    @SerializedName("lastTermsAndConditionsAgreedTimeStamp")
    public String lastTermsAndConditionsAgreedTimeStamp;

    /**
     * Explicitly null, so a missing subscriptions key leaves null rather than an empty list.
     */
    @SerializedName("subscriptions")
    public List<Subscription> subscriptions = null;

    @SerializedName("isSubscribed")
    public Boolean isSubscribed;
}
