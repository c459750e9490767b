package za.co.immedia.alchemy.viewholder.chat;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.enums.AttachmentType;

/**
 * How a message is quoted: in a reply, in the report form's message bubble. An attachment without text is quoted
 * by its kind ("Photo", "Video"...) and an icon of that kind.
 */
public class ReplyHelper {

    private final Context context;

    public ReplyHelper(Context context) {
        this.context = context;
    }

    /** The quoted text of a message: its text, else the kind of its first attachment. */
    public String getReplyText(ChatItemResponse chatItem) {
        if (!TextUtils.isEmpty(chatItem.message)) {
            return chatItem.message;
        }
        if (chatItem.attachments != null && !chatItem.attachments.isEmpty()) {
            return getDefaultText(chatItem.attachments.get(0).attachmentType);
        }
        return "";
    }

    /** The kind of an attachment as the user reads it, e.g. "Photo". */
    public String getDefaultText(AttachmentType attachmentType) {
        if (attachmentType == null) {
            return context.getString(R.string.attachment_kind_file);
        }
        switch (attachmentType) {
            case PICTURE:
                return context.getString(R.string.attachment_kind_photo);
            case VIDEO:
                return context.getString(R.string.attachment_kind_video);
            case GIF:
                return context.getString(R.string.attachment_kind_gif);
            case AUDIO:
                return context.getString(R.string.attachment_kind_audio);
            default:
                return context.getString(R.string.attachment_kind_file);
        }
    }

    /** The icon of an attachment's kind, or -1 when it has no kind. */
    @DrawableRes
    public int getIconForAttachment(AttachmentType attachmentType) {
        if (attachmentType == null) {
            return -1;
        }
        switch (attachmentType) {
            case PICTURE:
            case GIF:
                return R.drawable.ic_attachment_image;
            case VIDEO:
                return R.drawable.ic_attachment_video;
            case AUDIO:
                return R.drawable.ic_attachment_audio;
            default:
                return R.drawable.ic_attachment_file;
        }
    }
}
