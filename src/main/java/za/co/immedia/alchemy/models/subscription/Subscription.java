/*
 * One subscription: a name plus effective and termination dates, all kept as raw strings.
 */
package za.co.immedia.alchemy.models.subscription;

import com.google.gson.annotations.SerializedName;

public class Subscription {

    @SerializedName("effectiveDate")
    public String effectiveDate;
    @SerializedName("terminationDate")
    public String terminationDate;
    @SerializedName("name")
    public String name;
}
