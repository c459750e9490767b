package za.co.immedia.alchemy.utils;

import java.util.Locale;

public final class FileTypeHelper {

    private FileTypeHelper() {
    }

    /** The kind of file a MIME type names; documents are the formats of {@link DocumentFileType}. */
    public static FileType getType(String mimeType) {
        String type = mimeType.toLowerCase(Locale.ROOT);
        if (type.startsWith("image/")) {
            return FileType.IMAGE;
        }
        if (type.startsWith("video/")) {
            return FileType.VIDEO;
        }
        if (type.startsWith("audio/")) {
            return FileType.AUDIO;
        }
        if (DocumentFileType.Companion.getType(type) != null) {
            return FileType.DOCUMENT;
        }
        return FileType.UNKNOWN;
    }
}
