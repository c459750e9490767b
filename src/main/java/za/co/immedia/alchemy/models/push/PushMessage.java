package za.co.immedia.alchemy.models.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A chat push notification, filled from the FCM data keys; {@code payload} is the JSON of {@link PushMessageData}.
 */
public class PushMessage implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("sound")
    public String sound;
    @SerializedName("uri")
    public String uri;
    @SerializedName("payload")
    public String payload;
    @SerializedName("unreadCount")
    public Integer unreadCount;
}
