/*
 * Holds one page of reports with its next-page marker. Gson fills the list from either result or
 * reports, and the list starts empty when neither key is sent.
 */
package za.co.immedia.alchemy.models.reports;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of reports (GET reports, reports/recent).
 */
public class GlobalLabsReportsResponse {

    @SerializedName("nextPage")
    public String nextPage;

    @SerializedName(value = "result", alternate = {"reports"})
    public ArrayList<GlobalLabsReport> reports = new ArrayList<>();
}
