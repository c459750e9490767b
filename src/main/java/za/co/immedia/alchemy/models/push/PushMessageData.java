/*
 * Wraps a push payload whose Data key holds a MessageData: the group and tenant, the sender, the
 * message text, attachments, reply target, recipient, type, direction and status. Keys here are
 * capitalized, and Gson matches them case-sensitively.
 */
package za.co.immedia.alchemy.models.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.models.chat.Attachment;

public class PushMessageData implements Serializable {
    /**
     * A static nested class, so it can be built and serialized without an outer PushMessageData
     * instance.
     */
    public static class MessageData implements Serializable {
        @SerializedName("CreatedAt")
        public String createdAt;
        @SerializedName("UpdatedAt")
        public String updatedAt;

        @SerializedName("GroupId")
        public String groupId;
        @SerializedName("GroupName")
        public String groupName;
        @SerializedName("GroupType")
        public String groupType;
        @SerializedName("UserId")
        public String userId;
        @SerializedName("Username")
        public String username;
        @SerializedName("TenantId")
        public String tenantId;

        @SerializedName("Attachments")
        public List<Attachment> attachments;

        @SerializedName("Message")
        public String message;
        @SerializedName("Id")
        public String id;
        @SerializedName("InReplyToId")
        public String inReplyToId;
        @SerializedName("Recipient")
        public String recipient;
        @SerializedName("Type")
        public String type;
        @SerializedName("Direction")
        public String direction;
        @SerializedName("Status")
        public String status;

        /**
         * Starts attachments as an empty list, so a payload without an Attachments key yields an
         * empty list rather than null; Gson uses this no-argument constructor when it builds the
         * object.
         */
        public MessageData() {
            attachments = new ArrayList<>();
        }
    }

    @SerializedName("Data")
    public MessageData data;
}
