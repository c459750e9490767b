package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of a chat message to send: text, attachment ids and the group, or a reply to a message.
 */
public class SendChatRequest implements Serializable {

    @SerializedName("message")
    public String message;

    @SerializedName("attachments")
    public String[] attachments;

    @SerializedName("groupId")
    public String groupId;

    @SerializedName("inReplyToId")
    public String inReplyToId;

    public SendChatRequest(String message, String[] attachments, String groupId) {
        this.message = message;
        this.attachments = attachments;
        this.groupId = groupId;
    }

    public SendChatRequest(String message, String groupId, String inReplyToId) {
        this.message = message;
        this.groupId = groupId;
        this.inReplyToId = inReplyToId;
    }
}
