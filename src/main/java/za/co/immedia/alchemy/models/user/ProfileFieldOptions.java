/*
 * Describes one dropdown choice. Gson reads the display name and parent field id from either
 * spelling of their keys and writes the lower-case one. Setters let code build an option by hand,
 * and only the display name has a getter.
 */
package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice of a dropdown profile field.
 */
public class ProfileFieldOptions implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName(value = "displayname", alternate = {"displayName"})
    private String displayname;

    @SerializedName("order")
    private int order;

    @SerializedName(value = "profilefieldid", alternate = {"profileFieldId"})
    private String profilefieldid;

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setProfilefieldid(String profilefieldid) {
        this.profilefieldid = profilefieldid;
    }
}
