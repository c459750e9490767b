/*
 * Gson model of a chat sender's profile image, holding its full URL and its thumbnail URL.
 */
package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileImage implements Serializable {

    @SerializedName("url")
    public String url;

    @SerializedName("thumbnail")
    public String thumbnail;
}
