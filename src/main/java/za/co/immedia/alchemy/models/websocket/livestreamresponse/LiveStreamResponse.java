/*
 * Describes one playable stream with its type, URL and now-playing metadata, and serves as the
 * base that on-demand items extend. The fields are public and also have getters and setters, and
 * Gson reads the metadata object into PodcastMetaData.
 */
package za.co.immedia.alchemy.models.websocket.livestreamresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import za.co.immedia.alchemy.models.podcasts.model.PodcastMetaData;

/**
 * One playable stream: its {@code type} ("Advert" for a pre-roll), URL and now-playing metadata.
 */
public class LiveStreamResponse implements Serializable {

    @SerializedName("type")
    public String type;

    @SerializedName("url")
    public String url;

    @SerializedName("metadata")
    public PodcastMetaData metadata;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PodcastMetaData getMetadata() {
        return metadata;
    }

    public void setMetadata(PodcastMetaData metadata) {
        this.metadata = metadata;
    }
}
