/*
 * Names the kinds a chat attachment can have. Gson writes each constant as its capitalized name
 * and also reads the upper-case and lower-case spellings listed, plus "Image" for PICTURE.
 */
package za.co.immedia.alchemy.models.chat.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of a chat attachment.
 */
public enum AttachmentType {
    @SerializedName(value = "Picture", alternate = {"PICTURE", "picture", "Image"})
    PICTURE,
    @SerializedName(value = "Video", alternate = {"VIDEO", "video"})
    VIDEO,
    @SerializedName(value = "Gif", alternate = {"GIF", "gif"})
    GIF,
    @SerializedName(value = "Audio", alternate = {"AUDIO", "audio"})
    AUDIO,
    @SerializedName(value = "File", alternate = {"FILE", "file"})
    FILE
}
