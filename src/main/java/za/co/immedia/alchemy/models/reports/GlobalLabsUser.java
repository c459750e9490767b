package za.co.immedia.alchemy.models.reports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * All five fields are plain strings; a default Gson instance leaves out any field that is null.
 */
public class GlobalLabsUser implements Serializable {

    /**
     * Enters GLUser email
     */
    @SerializedName("email")
    public String email;
    /**
     * Enters GLUser phone number
     */
    @SerializedName("phoneNumber")
    public String phoneNumber;
    /**
     * Enters GLUser full name
     */
    @SerializedName("fullName")
    public String fullName;
    /**
     * Enters GLUser password
     */
    @SerializedName("password")
    public String password;
    /**
     * Enters GLUser username
     */
    @SerializedName("username")
    public String username;

}
