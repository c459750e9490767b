package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import za.co.immedia.alchemy.models.chat.enums.AttachmentType;

/**
 * An attachment of a chat message. The alternate keys are the UpperCamelCase ones of the push payload.
 */
public class Attachment implements Serializable {

    @SerializedName(value = "id", alternate = {"Id"})
    public String id;

    @SerializedName(value = "url", alternate = {"Url"})
    public String url;

    @SerializedName(value = "thumbnail", alternate = {"Thumbnail"})
    public String thumbnail;

    @SerializedName(value = "attachmentType", alternate = {"AttachmentType"})
    public AttachmentType attachmentType;
}
