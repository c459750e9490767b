package za.co.immedia.alchemy.models.reports;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A full lab report (GET reports/{id}): patient, dates and the test results.
 */
public class GlobalLabsReportDetail {

    @SerializedName("id")
    public String id;

    @SerializedName("reportDate")
    public String reportDate;

    @SerializedName("lastUpdated")
    public String lastUpdated;

    @SerializedName("patient")
    public GlobalLabsPatient patient;

    @SerializedName("results")
    public List<Results> results = new ArrayList<>();
}
