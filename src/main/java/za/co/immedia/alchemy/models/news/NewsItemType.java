package za.co.immedia.alchemy.models.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the news list: its {@code type} ("news", or "blank" for the trailing placeholder the
 * app adds) and, for news, the {@link NewsItem} as a JSON string in {@code data}.
 */
public class NewsItemType implements Serializable {

    @SerializedName("type")
    public String type;

    @SerializedName("data")
    public String data;
}
