/*
 * One page of chat messages, read from either the chatItems or the result key. When neither key is
 * present, the list stays empty.
 */
package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of chat messages, newest first.
 */
public class ChatsResponse implements Serializable {

    @SerializedName(value = "chatItems", alternate = {"result"})
    public List<ChatItemResponse> chatItems = new ArrayList<>();
}
