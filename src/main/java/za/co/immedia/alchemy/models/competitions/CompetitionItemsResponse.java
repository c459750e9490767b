package za.co.immedia.alchemy.models.competitions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of competitions (GET competitions?page=&limit=). {@code nextPage} is the page to ask for
 * next, empty on the last page.
 */
public class CompetitionItemsResponse implements Serializable {

    @SerializedName("nextPage")
    public String nextPage;

    @SerializedName("result")
    public List<CompetitionItemType> competitionItems = new ArrayList<>();
}
