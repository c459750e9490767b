package za.co.immedia.helperkit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A smart billboard (full-screen campaign) as the backend's {@code smartbillboards} endpoint
 * returns it.
 */
public class SmartBillboardModel implements Serializable {

    @SerializedName("id")
    public String id;

    /** Kind of billboard as the backend sends it; may be missing. */
    @SerializedName("type")
    public Integer type;

    /** Kind of billboard the app shows, copied from {@link #type} once the list is received. */
    public int billboardType;

    /** Link, phone number, video or audio stream of the billboard, depending on its kind. */
    @SerializedName("url")
    public String url;

    /** Path under {@code api/{tenantId}/} that a poll or survey billboard reads and posts its form at. */
    @SerializedName("apiUrl")
    public String apiUrl;

    @SerializedName("formOptions")
    public List<FormOptions> formOptions;

    @SerializedName("primaryColorHex")
    public String primaryColorHex;

    @SerializedName("secondaryColorHex")
    public String secondaryColorHex;

    @SerializedName("tertiaryColorHex")
    public String tertiaryColorHex;

    /** The billboard's images; the first one is shown. */
    @SerializedName("smartInventoryMeta")
    public List<SmartInventoryMeta> smartInventoryMeta;

    public static class SmartInventoryMeta implements Serializable {

        @SerializedName("url")
        public String url;

        /** 0: an image that fills the screen (centre-cropped); otherwise shown at full width. */
        @SerializedName("metaType")
        public Integer metaType;
    }
}
