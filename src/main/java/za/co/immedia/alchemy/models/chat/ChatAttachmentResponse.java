/*
 * Gson reads the id of an uploaded chat attachment from the attachmentId key.
 */
package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatAttachmentResponse implements Serializable {
    @SerializedName("attachmentId")
    public String attachmentId;
}
