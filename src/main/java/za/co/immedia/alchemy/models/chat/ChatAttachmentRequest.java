package za.co.immedia.alchemy.models.chat;

import android.text.TextUtils;

import java.io.File;

import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

/**
 * A chat attachment upload: the file (path) with its content type and an optional JPEG thumbnail (path).
 */
public class ChatAttachmentRequest {

    private static final String THUMBNAIL_CONTENT_TYPE = "image/jpeg";

    public String file;
    public String contentType;
    public String thumbnail;

    public ChatAttachmentRequest(String file, String contentType, String thumbnail) {
        this.file = file;
        this.contentType = contentType;
        this.thumbnail = thumbnail;
    }

    /**
     * Multipart body with part "file" and, when a thumbnail is given, part "thumbnail".
     */
    public MultipartTypedOutput getMultiPartTypedOutput() {
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        multipartTypedOutput.addPart("file", new TypedFile(contentType, new File(file)));
        if (!TextUtils.isEmpty(thumbnail)) {
            multipartTypedOutput.addPart("thumbnail", new TypedFile(THUMBNAIL_CONTENT_TYPE, new File(thumbnail)));
        }
        return multipartTypedOutput;
    }
}
