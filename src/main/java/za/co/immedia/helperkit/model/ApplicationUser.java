package za.co.immedia.helperkit.model;

import java.io.Serializable;

/**
 * The signed-in user as kept on the device: the OAuth tokens from the token endpoint, the device
 * registration id and the profile fields copied from the user profile response.
 */
public class ApplicationUser implements Serializable {

    public String id;
    public String fullName;
    public String email;
    public String phoneNumber;
    public String countryCode;
    public String profileImageUrl;
    public boolean emailVerified;
    public Boolean isEmailVerified;
    public String userState;
    public int numberOfDevices;
    public int allowedNumberOfDevices;
    public Boolean isDeviceVerified;
    public Boolean isUserCompliantWithDeviceCountLimits;

    public String accessToken;
    public String refreshToken;
    /** When the access token expires, in milliseconds since the epoch. */
    public long accessTokenExpiryTimeStamp;
    /** Id the backend gave this device when it was registered for push. */
    public String registrationId;

    public ApplicationUser() {
    }

    public ApplicationUser(String accessToken, String refreshToken, int expiresIn) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        setAccessTokenExpiryTimeStamp(expiresIn);
    }

    /**
     * @param expiresIn lifetime of the access token in seconds, as the token endpoint gives it
     */
    public void setAccessTokenExpiryTimeStamp(int expiresIn) {
        accessTokenExpiryTimeStamp = System.currentTimeMillis() + expiresIn * 1000L;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
