/*
 * One page of featured items, with the nextPage and previousPage values kept as strings.
 */
package za.co.immedia.alchemy.models.featured;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeaturedItemsResponse implements Serializable {
    @SerializedName("nextPage")
    public String nextPage;

    @SerializedName("previousPage")
    public String previousPage;

    /**
     * Filled from the JSON key result, not featuredItems.
     */
    @SerializedName("result")
    public List<FeaturedItem> featuredItems;
}
