package za.co.immedia.alchemy.models.news;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the news list: its {@code type} ("news", or "blank" for the trailing placeholder)
 * and, for news, the {@link NewsItem} as JSON in {@code data}.
 */
public class NewsItemType {

    @SerializedName("type")
    public String type;

    @SerializedName("data")
    public JsonElement data;
}
