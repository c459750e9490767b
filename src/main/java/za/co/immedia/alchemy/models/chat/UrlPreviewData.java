package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Link preview of a URL in a chat message.
 */
public class UrlPreviewData implements Serializable {

    @SerializedName("url")
    public String url;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("imageUrl")
    public String imageUrl;
}
