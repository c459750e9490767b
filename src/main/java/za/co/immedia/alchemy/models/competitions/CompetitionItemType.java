package za.co.immedia.alchemy.models.competitions;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the competitions list: its {@code type} ("blank" marks the trailing placeholder
 * added by the app) and the competition itself as JSON in {@code data}.
 */
public class CompetitionItemType {

    @SerializedName("type")
    public String type;

    @SerializedName("data")
    public JsonElement data;
}
