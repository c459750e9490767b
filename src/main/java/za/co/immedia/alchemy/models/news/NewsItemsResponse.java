package za.co.immedia.alchemy.models.news;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of news (GET news?page=&limit=).
 */
public class NewsItemsResponse {

    @SerializedName("nextPage")
    public String nextPage;

    @SerializedName("previousPage")
    public String previousPage;

    @SerializedName(value = "newsItems", alternate = {"result"})
    public List<NewsItemType> newsItems = new ArrayList<>();
}
