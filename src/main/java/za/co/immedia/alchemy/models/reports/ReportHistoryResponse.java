package za.co.immedia.alchemy.models.reports;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A patient with one page of their report history (GET patients/history).
 */
public class ReportHistoryResponse {

    @SerializedName("nextPage")
    public String nextPage;

    @SerializedName("patient")
    public GlobalLabsPatient patient;

    @SerializedName(value = "result", alternate = {"reports"})
    public ArrayList<GlobalLabsReport> reports = new ArrayList<>();
}
