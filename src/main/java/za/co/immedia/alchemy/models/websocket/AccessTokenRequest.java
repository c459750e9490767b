/*
 * Wraps one access token in a Serializable object; Gson writes and reads it under the JSON key
 * access_token.
 */
package za.co.immedia.alchemy.models.websocket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccessTokenRequest implements Serializable {
    @SerializedName("access_token")
    public String accessToken;

    public AccessTokenRequest(String accessToken){
        this.accessToken = accessToken;
    }
}
