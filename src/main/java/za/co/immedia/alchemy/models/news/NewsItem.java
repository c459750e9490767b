/*
 * Carries one news article's title, text, image and link URLs and creation time as plain strings
 * that Gson reads from the matching JSON keys.
 */
package za.co.immedia.alchemy.models.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A news article, parsed from {@link NewsItemType#data}.
 */
public class NewsItem implements Serializable {

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("url")
    public String url;

    @SerializedName("createdAt")
    public String createdAt;
}
