package za.co.immedia.alchemy.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body (and echoed result) of a support request (POST support).
 * {@code type} is the chosen {@link SupportCategories#type}; {@code reportId} is set when the
 * request is a reply to a GlobalLabs report.
 */
public class SupportRequest implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    @SerializedName("phoneNumber")
    public String phoneNumber;

    @SerializedName("type")
    public String type;

    @SerializedName("description")
    public String description;

    @SerializedName("reportId")
    public String reportId;

    public SupportRequest(String name, String email, String phoneNumber, String type, String description, String reportId) {
        this.name = name;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.type = type;
        this.description = description;
        this.reportId = reportId;
    }
}
