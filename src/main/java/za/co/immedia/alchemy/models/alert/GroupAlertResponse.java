package za.co.immedia.alchemy.models.alert;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * State of one chat group after a (bulk) join/leave or mute/unmute for group alerts.
 */
public class GroupAlertResponse implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName(value = "isJoined", alternate = {"joined"})
    public boolean isJoined;

    @SerializedName(value = "notificationsEnabled", alternate = {"isNotificationsEnabled"})
    public boolean notificationsEnabled;
}
