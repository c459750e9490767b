package za.co.immedia.alchemy.models.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of news (GET news?page=&limit=). {@code nextPage} is the page to ask for next, empty on
 * the last page.
 */
public class NewsItemsResponse implements Serializable {

    @SerializedName("nextPage")
    public String nextPage;

    @SerializedName("result")
    public List<NewsItemType> newsItems = new ArrayList<>();
}
