/*
 * Holds one page of patients with the next-page marker. The list accepts either result or patients
 * as its key and starts empty when neither is present.
 */
package za.co.immedia.alchemy.models.reports;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of patient search results (GET patients/search).
 */
public class PatientsResponse {

    @SerializedName("nextPage")
    public String nextPage;

    @SerializedName(value = "result", alternate = {"patients"})
    public List<GlobalLabsPatient> patients = new ArrayList<>();
}
