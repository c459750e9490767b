package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of a message reaction: the emoji unicode.
 */
public class Reaction implements Serializable {

    @SerializedName("reaction")
    public String reaction;

    public Reaction(String reaction) {
        this.reaction = reaction;
    }
}
