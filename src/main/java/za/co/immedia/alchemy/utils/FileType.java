package za.co.immedia.alchemy.utils;

/**
 * The kind of a file, from its MIME type (see {@link FileTypeHelper}).
 */
public enum FileType {
    IMAGE,
    VIDEO,
    AUDIO,
    DOCUMENT,
    UNKNOWN
}
