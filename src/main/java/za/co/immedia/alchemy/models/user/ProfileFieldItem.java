package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A tenant profile field with the user's value. {@code fieldType} is "Text", "Dropdown", "Date"
 * or "Paragraph"; for a dropdown the value is the id of the chosen {@link ProfileFieldOptions}.
 */
public class ProfileFieldItem implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    @SerializedName("iconUrl")
    public String iconUrl;

    @SerializedName("fieldType")
    private String fieldType;

    @SerializedName(value = "required", alternate = {"isRequired"})
    private boolean required;

    @SerializedName("profileFieldOptions")
    private List<ProfileFieldOptions> profileFieldOptions = new ArrayList<>();

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFieldType() {
        return fieldType;
    }

    public boolean isRequired() {
        return required;
    }

    public List<ProfileFieldOptions> getProfileFieldOptions() {
        return profileFieldOptions;
    }
}
