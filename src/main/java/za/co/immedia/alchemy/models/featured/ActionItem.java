/*
 * One action on a featured item: a numeric id, a text and a url, read from JSON keys of the same
 * names.
 */
package za.co.immedia.alchemy.models.featured;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionItem implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("text")
    public String text;

    @SerializedName("url")
    public String url;
}
