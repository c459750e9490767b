/*
 * Gson model of a chat campaign prompt: its text, its startAt and endAt strings exactly as sent,
 * and the actions offered with it.
 */
package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import za.co.immedia.alchemy.models.featured.ActionItem;

/**
 * Campaign prompt shown in a chat (GET featured/chatCampaign).
 */
public class ChatCampaign implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("text")
    public String text;

    @SerializedName("startAt")
    public String startAt;

    @SerializedName("endAt")
    public String endAt;

    @SerializedName("actions")
    public List<ActionItem> actions;
}
