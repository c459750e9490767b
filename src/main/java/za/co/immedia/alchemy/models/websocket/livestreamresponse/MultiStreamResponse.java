/*
 * Groups a station's id, name and icon with the streams it offers. The stream list has no
 * initializer, so when the key is missing getLiveStreamResponseList returns null and callers must
 * check before iterating.
 */
package za.co.immedia.alchemy.models.websocket.livestreamresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A station of a multi-stream tenant with its list of streams (GET live, web socket "livestream1_9").
 */
public class MultiStreamResponse implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("liveStreamResponseList")
    private List<LiveStreamResponse> liveStreamResponseList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<LiveStreamResponse> getLiveStreamResponseList() {
        return liveStreamResponseList;
    }
}
