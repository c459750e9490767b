package za.co.immedia.alchemy.models.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Playback URLs of a video; the DASH stream is preferred when present.
 */
public class VideoItemDetail implements Serializable {

    @SerializedName("dashStreamUrl")
    private String dashStreamUrl;

    @SerializedName("streamUrl")
    private String streamUrl;

    public String getDashStreamUrl() {
        return dashStreamUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
}
