/*
 * Gson fills this serializable holder from JSON keys matching each field name.
 */
package za.co.immedia.alchemy.models.subscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscription implements Serializable {

    /**
     * Dates stay raw strings; nothing here parses or checks their format.
     */
    @SerializedName("effectiveDate")
    public String effectiveDate;
    @SerializedName("terminationDate")
    public String terminationDate;
    @SerializedName("name")
    public String name;
}
