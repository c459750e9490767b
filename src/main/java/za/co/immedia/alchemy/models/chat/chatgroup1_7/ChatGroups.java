/*
 * Holds two lists of ChatGroup that Gson reads from the joined and unjoined keys. Each list starts
 * empty, so a reply that lacks a key still gives a list to iterate.
 */
package za.co.immedia.alchemy.models.chat.chatgroup1_7;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat groups the user has joined and those they can join.
 */
public class ChatGroups {

    @SerializedName("joinedChatGroupsList")
    private List<ChatGroup> joinedChatGroupsList = new ArrayList<>();

    @SerializedName("unjoinedChatGroupsList")
    private List<ChatGroup> unjoinedChatGroupsList = new ArrayList<>();

    public List<ChatGroup> getJoinedChatGroupsList() {
        return joinedChatGroupsList;
    }

    /**
     * Replaces the list reference rather than copying its items, so a null argument makes the
     * getter return null.
     */
    public void setJoinedChatGroupsList(List<ChatGroup> joinedChatGroupsList) {
        this.joinedChatGroupsList = joinedChatGroupsList;
    }

    public List<ChatGroup> getUnjoinedChatGroupsList() {
        return unjoinedChatGroupsList;
    }

    public void setUnjoinedChatGroupsList(List<ChatGroup> unjoinedChatGroupsList) {
        this.unjoinedChatGroupsList = unjoinedChatGroupsList;
    }
}
