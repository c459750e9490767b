/*
 * Request body for a profile image: the file content as a string and an optional content type.
 */
package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

public class ProfileImageRequest {
    @SerializedName("file")
    public String file;
    /**
     * Has no SerializedName, so Gson uses the key contentType; the one-argument constructor leaves
     * it null, and Gson omits null fields by default.
     */
    public String contentType;

    public ProfileImageRequest(String file, String contentType) {
        this.file = file;
        this.contentType = contentType;
    }

    public ProfileImageRequest(String file) {
        this.file = file;
    }
}
