/*
 * Gson model of one chat message: ids, group, text, reply link, timestamps kept as strings, and a
 * nested Sender with its profile image, attachments and emoji reactions. The getters expose id,
 * createdAt and userReaction to callers that read values through methods.
 */
package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A chat message as the API and the web socket ("chatmessage") deliver it.
 */
public class ChatItemResponse implements Serializable {

    /**
     * Author of a message.
     */
    public static class Sender implements Serializable {
        @SerializedName("id")
        public String id;

        @SerializedName("username")
        public String username;

        @SerializedName("trustedSender")
        public boolean trustedSender;

        @SerializedName("profileImage")
        public ProfileImage profileImage;
    }

    @SerializedName("id")
    public String id;

    @SerializedName("groupId")
    public String groupId;

    @SerializedName("message")
    public String message;

    @SerializedName("type")
    public String type;

    @SerializedName("direction")
    public String direction;

    @SerializedName("status")
    public String status;

    @SerializedName("createdAt")
    public String createdAt;

    @SerializedName("updatedAt")
    public String updatedAt;

    /**
     * Id of the message this one answers; SendChatRequest's reply constructor sets the same field
     * when sending.
     */
    @SerializedName("inReplyToId")
    public String inReplyToId;

    @SerializedName("sender")
    public Sender sender;

    /**
     * Starts empty, so a message parsed without an attachments key yields an empty list rather
     * than null.
     */
    @SerializedName("attachments")
    public List<Attachment> attachments = new ArrayList<>();

    /**
     * Emoji unicode of the signed-in user's reaction, if any.
     */
    @SerializedName("userReaction")
    public String userReaction;

    /**
     * How many members gave each reaction, by emoji unicode.
     */
    @SerializedName("reactions")
    public Map<String, Integer> reactions = new LinkedHashMap<>();

    public String getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUserReaction() {
        return userReaction;
    }
}
