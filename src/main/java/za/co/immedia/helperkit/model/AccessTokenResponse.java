/*
 * Holds an access-token JSON reply, with Gson mapping each key named in @SerializedName onto the
 * matching public field.
 */
package za.co.immedia.helperkit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccessTokenResponse implements Serializable {

    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("token_type")
    public String tokenType;
    @SerializedName("expires_in")
    public int expiresIn;
    @SerializedName("userName")
    public String userName;
    /**
     * The issue and expiry keys begin with a dot, which no Java field name can.
     */
    @SerializedName(".issued")
    public String issued;
    @SerializedName(".expires")
    public String expires;
    @SerializedName("refresh_token")
    public String refreshToken;

}
