/*
 * Extends the stream model so an on-demand item can go wherever a LiveStreamResponse is taken. It
 * adds a title, author, length and HLS URL next to the inherited type, url and metadata, and Gson
 * fills the added fields from their own keys.
 */
package za.co.immedia.alchemy.models.podcasts.model;

import com.google.gson.annotations.SerializedName;

import za.co.immedia.alchemy.models.websocket.livestreamresponse.LiveStreamResponse;

/**
 * An on-demand audio item (podcast, downloaded mix audio) played like a stream;
 * {@code hlsUrl} is preferred over {@link #getUrl()}.
 */
public class PodcastStreamItem extends LiveStreamResponse {

    @SerializedName("title")
    private String title;

    @SerializedName("author")
    private String author;

    /**
     * Length is kept as the raw string; nothing here parses it into a duration.
     */
    @SerializedName("length")
    private String length;

    @SerializedName("hlsUrl")
    private String hlsUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }
}
