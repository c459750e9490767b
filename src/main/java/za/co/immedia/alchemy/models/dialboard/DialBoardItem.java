/*
 * Holds one dial board contact as Gson reads it: an id, a display name, the number to call and an
 * icon URL, all as plain strings.
 */
package za.co.immedia.alchemy.models.dialboard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tenant contact of the dial board.
 */
public class DialBoardItem implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("contactNumber")
    public String contactNumber;

    @SerializedName("iconUrl")
    public String iconUrl;
}
