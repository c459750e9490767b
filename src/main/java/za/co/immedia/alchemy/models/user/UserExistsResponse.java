/*
 * Holds whether a user exists; false when the userExists key is missing.
 */
package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserExistsResponse implements Serializable {
    @SerializedName("userExists")
    public boolean userExists;
}
