/*
 * Holds the profile image url read from a response.
 */
package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

public class ProfileImageResponse {
    @SerializedName("profileImageUrl")
    public String profileImageUrl;
}
