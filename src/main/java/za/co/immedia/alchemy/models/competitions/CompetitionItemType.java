package za.co.immedia.alchemy.models.competitions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the competitions list: its {@code type} ("blank" marks the trailing placeholder the
 * app adds) and the {@link CompetitionItem} as a JSON string in {@code data}.
 */
public class CompetitionItemType implements Serializable {

    @SerializedName("type")
    public String type;

    @SerializedName("data")
    public String data;
}
