/*
 * Holds one entry of the video list: its id, stream name and thumbnail URL, which Gson fills into
 * private fields that only getters expose.
 */
package za.co.immedia.alchemy.models.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A video of the tenant's video list.
 */
public class VideoItem implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("streamName")
    private String streamName;

    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    public String getId() {
        return id;
    }

    public String getStreamName() {
        return streamName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
