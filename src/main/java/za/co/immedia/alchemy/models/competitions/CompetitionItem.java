/*
 * Carries a competition's title, text, image and link URLs and creation time, all kept as the
 * strings Gson reads; createdAt is not parsed into a date here.
 */
package za.co.immedia.alchemy.models.competitions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A competition, parsed from {@link CompetitionItemType#data}.
 */
public class CompetitionItem implements Serializable {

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
