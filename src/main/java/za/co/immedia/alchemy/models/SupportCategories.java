package za.co.immedia.alchemy.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the request-support category dropdown (GET support/categories).
 */
public class SupportCategories implements Serializable {

    @SerializedName("type")
    public String type;

    @SerializedName("name")
    public String name;

    /**
     * The dropdown shows the category name.
     */
    @Override
    public String toString() {
        return name;
    }
}
