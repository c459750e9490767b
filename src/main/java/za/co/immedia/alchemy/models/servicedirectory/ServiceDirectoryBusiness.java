/*
 * Holds one service directory business as Gson reads it: contact strings, an icon URL, a nested
 * map position and its like state. The like count and flag are the only fields with setters, so
 * they can be changed in place while everything else stays read-only. getBusinessLocation never
 * returns null, and toString shows only the id and name.
 */
package za.co.immedia.alchemy.models.servicedirectory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A business of the service directory.
 */
public class ServiceDirectoryBusiness implements Serializable {

    /**
     * Map position of a business.
     */
    public static class BusinessLocation implements Serializable {
        /**
         * Coordinates are kept as strings exactly as sent, so callers must parse them and handle
         * null, which an empty location gives for both.
         */
        @SerializedName("latitude")
        private String latitude;

        @SerializedName("longitude")
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("address")
    private String address;

    @SerializedName("email")
    private String email;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("businessUrl")
    private String businessUrl;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("businessLocation")
    private BusinessLocation businessLocation;

    @SerializedName("likeCount")
    private int likeCount;

    /**
     * Read from liked or isLiked; when both appear, Gson keeps the one processed last.
     */
    @SerializedName(value = "liked", alternate = {"isLiked"})
    private boolean liked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** The map position; a business without one has an empty location (no latitude or longitude). */
    public BusinessLocation getBusinessLocation() {
        // Creates the empty location on first call and stores it, so later calls return the same
        // object. A business sent without a position therefore gets null coordinates instead of a
        // null location.
        if (businessLocation == null) {
            businessLocation = new BusinessLocation();
        }
        return businessLocation;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    @Override
    public String toString() {
        return "ServiceDirectoryBusiness{id=" + id + ", name=" + name + "}";
    }
}
