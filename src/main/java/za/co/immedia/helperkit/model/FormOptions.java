package za.co.immedia.helperkit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A field of a smart billboard's poll or survey form. The answer to it is sent back keyed by
 * {@link #id}; a poll's choices, or a survey question's if it is not answered in words, are in
 * {@link MetaData#options}.
 */
public class FormOptions implements Serializable {

    @SerializedName("id")
    public String id;

    /** The question a survey asks in this field. */
    @SerializedName("label")
    public String label;

    @SerializedName("metaData")
    public MetaData metaData;

    public static class MetaData implements Serializable {

        @SerializedName("options")
        public List<String> options;
    }
}
