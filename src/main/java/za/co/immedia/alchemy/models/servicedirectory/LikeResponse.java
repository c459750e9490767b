/*
 * Carries a business's like state and count after a like change. Gson reads the flag from liked or
 * isLiked, and toString prints both values.
 */
package za.co.immedia.alchemy.models.servicedirectory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Like state of a business after (un)liking it.
 */
public class LikeResponse implements Serializable {

    @SerializedName(value = "liked", alternate = {"isLiked"})
    private boolean liked;

    @SerializedName("count")
    private int count;

    public boolean isLiked() {
        return liked;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "LikeResponse{liked=" + liked + ", count=" + count + "}";
    }
}
