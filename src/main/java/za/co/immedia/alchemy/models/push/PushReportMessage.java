/*
 * Flat push message fields: text parts, a report id, a uri, a type, a sound, a silent flag and an
 * unread count.
 */
package za.co.immedia.alchemy.models.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushReportMessage implements Serializable {
    @SerializedName("payload")
    public String payload;
    @SerializedName("message")
    public String message;
    @SerializedName("title")
    public String title;
    @SerializedName("reportId")
    public String reportId;
    @SerializedName("uri")
    public String uri;
    @SerializedName("body")
    public String body;
    @SerializedName("type")
    public String type;

    /**
     * The primitive fields fall back to false and 0 when their keys are missing.
     */
    @SerializedName("silent")
    public boolean silent;
    @SerializedName("unreadCount")
    public int unreadCount;
    @SerializedName("sound")
    public String sound;
}
