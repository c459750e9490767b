package za.co.immedia.alchemy.models.competitions;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of competitions (GET competitions?page=&limit=).
 */
public class CompetitionItemsResponse {

    @SerializedName("nextPage")
    public String nextPage;

    @SerializedName("previousPage")
    public String previousPage;

    @SerializedName(value = "competitionItems", alternate = {"result"})
    public List<CompetitionItemType> competitionItems = new ArrayList<>();
}
