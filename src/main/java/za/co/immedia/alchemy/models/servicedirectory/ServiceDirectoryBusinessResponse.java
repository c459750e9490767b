package za.co.immedia.alchemy.models.servicedirectory;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a category's business list (GET directory/{categoryId}).
 */
public class ServiceDirectoryBusinessResponse {

    @SerializedName("data")
    private ServiceDirectoryBusiness data;

    public ServiceDirectoryBusiness getData() {
        return data;
    }
}
