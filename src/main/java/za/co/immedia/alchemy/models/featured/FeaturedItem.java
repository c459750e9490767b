/*
 * One featured entry with start and end times kept as raw strings, an image url, a string id and a
 * list of ActionItem actions.
 */
package za.co.immedia.alchemy.models.featured;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeaturedItem implements Serializable {
    @SerializedName("startAt")
    public String startAt;

    @SerializedName("endAt")
    public String endAt;

    /**
     * Null, not empty, when the actions key is absent.
     */
    @SerializedName("actions")
    public List<ActionItem> actions;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("id")
    public String id;
}
