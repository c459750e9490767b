/*
 * Holds a directory category's id, display name and icon URL, which Gson reads into private fields
 * that only getters expose.
 */
package za.co.immedia.alchemy.models.servicedirectory;

import com.google.gson.annotations.SerializedName;

/**
 * A service directory category (GET directory).
 */
public class ServiceDirectoryCategoryResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("iconUrl")
    private String iconUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
