package za.co.immedia.alchemy.models.reports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A lab report of the recent/history lists, with the patient data it is shown with.
 * A patient search result is shown as a report that only carries the patient fields.
 */
public class GlobalLabsReport implements Serializable {

    @SerializedName("id")
    public String id;

    /**
     * List item type; "blank" marks the trailing placeholder row.
     */
    @SerializedName("type")
    public String type = "";

    @SerializedName("reportDate")
    public String reportDate;

    @SerializedName("priority")
    public int priority;

    @SerializedName(value = "isRead", alternate = {"read"})
    public boolean isRead;

    @SerializedName(value = "isComplete", alternate = {"complete"})
    public boolean isComplete;

    @SerializedName("name")
    public String name;

    @SerializedName("idNumber")
    public String idNumber;

    @SerializedName("dateOfBirth")
    public String dateOfBirth;

    @SerializedName("age")
    public String age;

    @SerializedName("gender")
    public String gender;
}
