/*
 * Holds a stream's now-playing title and artist. Gson fills the private fields through the
 * no-argument constructor, while code builds values with the two-argument one, and no setter
 * changes them afterwards.
 */
package za.co.immedia.alchemy.models.podcasts.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Now-playing information of a stream.
 */
public class PodcastMetaData implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("artist")
    private String artist;

    public PodcastMetaData() {
    }

    public PodcastMetaData(String title, String artist) {
        this.title = title;
        this.artist = artist;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }
}
