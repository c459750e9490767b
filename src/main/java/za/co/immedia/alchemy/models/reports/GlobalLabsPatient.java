/*
 * Holds one patient record as Gson reads it. The gender and three phone strings start as empty
 * strings, so a missing key leaves them non-null, while age is a primitive that stays 0 when
 * absent.
 */
package za.co.immedia.alchemy.models.reports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A GlobalLabs patient.
 */
public class GlobalLabsPatient implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("idNumber")
    public String idNumber;

    @SerializedName("dateOfBirth")
    public String dateOfBirth;

    /**
     * Age in years; below 1 when unknown.
     */
    @SerializedName("age")
    public int age;

    @SerializedName("gender")
    public String gender = "";

    @SerializedName("phoneCell")
    public String phoneCell = "";

    @SerializedName("phoneWork")
    public String phoneWork = "";

    @SerializedName("phoneHome")
    public String phoneHome = "";
}
