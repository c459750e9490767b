/*
 * Wraps the chat group listing: Gson fills the single chatgroups object, which getChatgroups
 * returns unchanged.
 */
package za.co.immedia.alchemy.models.chat.chatgroup1_7;

import com.google.gson.annotations.SerializedName;

/**
 * Result of GET chats/groups.
 */
public class ChatGroupResponse {

    @SerializedName("chatgroups")
    private ChatGroups chatgroups;

    public ChatGroups getChatgroups() {
        return chatgroups;
    }
}
