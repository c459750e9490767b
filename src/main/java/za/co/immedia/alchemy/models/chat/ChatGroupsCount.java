package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Number of chat groups of one type (GET chats/groups/count).
 */
public class ChatGroupsCount implements Serializable {

    @SerializedName(value = "chatGroupType", alternate = {"type"})
    public String chatGroupType;

    @SerializedName("count")
    public int count;
}
